/*
 * Exception whose message names the token, member number and device id.
 */
package com.welvenex.notifications.push

class MissingPushComponentError(
    token: String?,
    memberNumber: String?,
    deviceId: String?,
) : Exception(
    "Missing one of token=$token, memberNumber=$memberNumber or deviceId=$deviceId",
)
