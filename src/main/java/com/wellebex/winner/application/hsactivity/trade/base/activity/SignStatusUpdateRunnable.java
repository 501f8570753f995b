/*
 * Turns the raw agreement statuses stored on the status screen into display text and writes them
 * into its feedback views. The activity's activityId selects the pair. For "1-21-4-45-1" the two
 * delisting statuses go to feedBackText2 and feedBackText3. For any other id, or a null one, the
 * two risk statuses go to feedBackText4 and feedBackText5.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

final class SignStatusUpdateRunnable
  implements Runnable
{
  final ShowActivityResponseRunnable parent;

  SignStatusUpdateRunnable(ShowActivityResponseRunnable paramShowActivityResponseRunnable)
  {
    this.parent = paramShowActivityResponseRunnable;
  }

  // Maps status codes ("Y", "I", other) to their display texts and shows them
  @Override
  public final void run()
  {
    // The null check comes first, so a missing activityId falls through to the risk-status branch
    // instead of throwing.
    if ((this.parent.handler.activity.activityId != null) && (this.parent.handler.activity.activityId.equals("1-21-4-45-1")))
    {
      // The already-mapped text is accepted alongside the code, so running the mapping twice
      // changes nothing. Example: "Y" becomes "已签署", "I" becomes "不需签署", and null or any other
      // value such as "N" becomes "未签署".
      if (("Y".equals(this.parent.handler.activity.shStatus)) || ("已签署".equals(this.parent.handler.activity.shStatus)))
        this.parent.handler.activity.shStatus = "已签署";
      else if (("I".equals(this.parent.handler.activity.shStatus)) || ("不需签署".equals(this.parent.handler.activity.shStatus)))
        this.parent.handler.activity.shStatus = "不需签署";
      else
        this.parent.handler.activity.shStatus = "未签署";
      // The field itself is overwritten with the display text, not only the view.
      this.parent.handler.activity.feedBackText2.setText(this.parent.handler.activity.shStatus);
      if (("Y".equals(this.parent.handler.activity.szStatus)) || ("已签署".equals(this.parent.handler.activity.szStatus)))
        this.parent.handler.activity.szStatus = "已签署";
      else if (("I".equals(this.parent.handler.activity.szStatus)) || ("不需签署".equals(this.parent.handler.activity.szStatus)))
        this.parent.handler.activity.szStatus = "不需签署";
      else
        this.parent.handler.activity.szStatus = "未签署";
      this.parent.handler.activity.feedBackText3.setText(this.parent.handler.activity.szStatus);
      // Returning here leaves the risk statuses and their views untouched on this screen.
      return;
    }
    // The same three-way mapping, applied to the risk agreement statuses.
    if (("Y".equals(this.parent.handler.activity.shSpecialStatus)) || ("已签署".equals(this.parent.handler.activity.shSpecialStatus)))
      this.parent.handler.activity.shSpecialStatus = "已签署";
    else if (("I".equals(this.parent.handler.activity.shSpecialStatus)) || ("不需签署".equals(this.parent.handler.activity.shSpecialStatus)))
      this.parent.handler.activity.shSpecialStatus = "不需签署";
    else
      this.parent.handler.activity.shSpecialStatus = "未签署";
    this.parent.handler.activity.feedBackText4.setText(this.parent.handler.activity.shSpecialStatus);
    if (("Y".equals(this.parent.handler.activity.szSpecialStatus)) || ("已签署".equals(this.parent.handler.activity.szSpecialStatus)))
      this.parent.handler.activity.szSpecialStatus = "已签署";
    else if (("I".equals(this.parent.handler.activity.szSpecialStatus)) || ("不需签署".equals(this.parent.handler.activity.szSpecialStatus)))
      this.parent.handler.activity.szSpecialStatus = "不需签署";
    else
      this.parent.handler.activity.szSpecialStatus = "未签署";
    this.parent.handler.activity.feedBackText5.setText(this.parent.handler.activity.szSpecialStatus);
  }
}
