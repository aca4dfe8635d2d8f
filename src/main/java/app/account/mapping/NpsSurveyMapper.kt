package app.account.mapping

import com.evdatec.data.dto.api.salesforce.response.NpsSurveyResponse
import com.evdatec.domain.model.salesforce.NpsSurvey

object NpsSurveyMapper {

    /**
     * written and writtenHint are set only when textResponseRequired is true. Otherwise both are
     * null, even if the response carries question text.
     */
    fun toNpsSurvey(npsSurveyResponse: NpsSurveyResponse): NpsSurvey {
        return NpsSurvey(
                title = npsSurveyResponse.titleText,
                rating = npsSurveyResponse.ratingText,
                ratingExplanation = npsSurveyResponse.ratingExplanation,
                written = if (npsSurveyResponse.textResponseRequired) npsSurveyResponse.questionText else null,
                writtenHint = if (npsSurveyResponse.textResponseRequired) npsSurveyResponse.questionHint else null,
                thankYouTitle = npsSurveyResponse.thankYouTitle,
                thankYouText = npsSurveyResponse.thankYouBody
        )
    }
}
