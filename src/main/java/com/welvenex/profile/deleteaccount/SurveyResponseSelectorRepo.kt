/*
 * Returns a Single for a survey response selection by building a GetSurveyResponseSelectorUseCase
 * from five strings.
 */
package com.welvenex.profile.deleteaccount

import welvenex.core.usecases.survey.GetSurveyResponseSelectorUseCase
import welvenex.core.usecases.survey.SelectionForSurveyModel
import io.reactivex.Single

class SurveyResponseSelectorRepo {
    fun getResponseSelector(
        surveyTypeKey: String,
        memberHomeCountryCode: String,
        myWelveNexNumber: String,
        languageCode: String,
        currentTime: String
    ): Single<SelectionForSurveyModel> {
        // A new use case is built on every call, and the repo keeps no state between calls.
        return GetSurveyResponseSelectorUseCase(
            surveyTypeKey,
            memberHomeCountryCode,
            myWelveNexNumber,
            languageCode,
            currentTime
        ).single()
    }
}
