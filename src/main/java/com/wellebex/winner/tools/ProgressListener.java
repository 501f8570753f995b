package com.wellebex.winner.tools;

/**
 * Receives download progress as an integer percent, plus a signal when the download finishes.
 */
public abstract interface ProgressListener
{
  public abstract void onFinished();

  public abstract void onProgress(int progress);
}
