package com.wellebex.winner.application.hsactivity.trade.fund;

/**
 * One row of the 28308 questionnaire reply: a choice of one question. parseQuestions fills it,
 * renderQuestions shows the question from the first row of each group, and the submit listener
 * sends the chosen rows back as answers.
 */
final class RiskQuestion {
    final FundRiskQuestionActivity activity;

    /** Running display number of the question ("1", "2", ...). */
    String number;
    /** Question code (qu_code); the rows of one question share it. */
    String questionNo;
    String questionText;
    /** Choice code (qu_choice). */
    String choice;
    String choiceText;
    /** Score of this choice (choice_score). */
    String score;
    String remark;
    /** "1" for a multiple-choice question, any other value for a single choice. */
    String questionKind;

    RiskQuestion(FundRiskQuestionActivity activity) {
        this.activity = activity;
    }
}
