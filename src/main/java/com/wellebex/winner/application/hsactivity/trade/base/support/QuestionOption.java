package com.wellebex.winner.application.hsactivity.trade.base.support;

/**
 * 风险测评问卷的一个选项：所属题目（编号、题目、题型）与选项本身（编号、内容、分值、答案值）。
 * A question is the group of options sharing one question number.
 */
public final class QuestionOption {
	private String questionNo;
	private String questionTitle;
	/** 题型（单选/多选） */
	private String questionKind;
	private String optionNo;
	private String optionContent;
	/** 选项分值，按分数定风险等级时使用 */
	private String optionScore;
	/** 提交答案时回送的选项值 */
	private String optionValue;

	public String getQuestionNo() {
		return questionNo;
	}

	public void setQuestionNo(String questionNo) {
		this.questionNo = questionNo;
	}

	public String getQuestionTitle() {
		return questionTitle;
	}

	public void setQuestionTitle(String questionTitle) {
		this.questionTitle = questionTitle;
	}

	public String getQuestionKind() {
		return questionKind;
	}

	public void setQuestionKind(String questionKind) {
		this.questionKind = questionKind;
	}

	public String getOptionNo() {
		return optionNo;
	}

	public void setOptionNo(String optionNo) {
		this.optionNo = optionNo;
	}

	public String getOptionContent() {
		return optionContent;
	}

	public void setOptionContent(String optionContent) {
		this.optionContent = optionContent;
	}

	public String getOptionScore() {
		return optionScore;
	}

	public void setOptionScore(String optionScore) {
		this.optionScore = optionScore;
	}

	public String getOptionValue() {
		return optionValue;
	}

	public void setOptionValue(String optionValue) {
		this.optionValue = optionValue;
	}
}
