/*
 * Names the five challenge states a list can be filtered or labelled by.
 */
package com.welvenex.delegates.items

enum class ChallengesType {
    EndsSoon,
    OnGoing,
    New,
    NotStarted,
    Completed,
}
