package app.account.mapping

import com.evdatec.data.dto.api.salesforce.response.NpsSurveyResponse
import com.evdatec.domain.model.salesforce.NpsSurvey

object NpsSurveyMapper {

    /**
     * questionText and questionHint are set only when textResponseRequired is true. Otherwise both are
     * null, even if the response carries question text.
     */
    fun toNpsSurvey(npsSurveyResponse: NpsSurveyResponse): NpsSurvey {
        return NpsSurvey(
                titleText = npsSurveyResponse.titleText,
                ratingText = npsSurveyResponse.ratingText,
                ratingExplanation = npsSurveyResponse.ratingExplanation,
                questionText = if (npsSurveyResponse.textResponseRequired) npsSurveyResponse.questionText else null,
                questionHint = if (npsSurveyResponse.textResponseRequired) npsSurveyResponse.questionHint else null,
                thankYouTitle = npsSurveyResponse.thankYouTitle,
                thankYouBody = npsSurveyResponse.thankYouBody
        )
    }
}
