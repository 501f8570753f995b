/*
 * Handles the reply to the one-item notice query that checkAndShow makes when fetchType is 2. It
 * takes the first object of the JSON items array and either shows its forward_page through
 * showContent, or sets HomeConfigView.showHitDialog to true and stops. The display step is posted
 * to the manager's handler, so the popup work runs on that handler's thread rather than in this
 * callback.
 */
package com.wellebex.winner.application.base;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.winner.application.base.viewImpl.HomeView.HomeConfigView;
import com.wellebex.winner.json.JSONObject;
import com.wellebex.winner.json.JsonArray;
import com.wellebex.winner.json.JsonException;
import com.wellebex.winner.json.JsonHelper;
import com.wellebex.winner.userinfo.UserInfoCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

final class NoticeFetchCallback extends UserInfoCallback
{
  final HomeNoticeManager outer;

  NoticeFetchCallback(HomeNoticeManager paramHomeNoticeManager)
  {
    this.outer = paramHomeNoticeManager;
  }

  @Override
  public final void onFailure(Call paramCall, IOException paramIOException)
  {
    super.onFailure(paramCall, paramIOException);
  }

  @Override
  public final void onResponse(Call paramCall, Response paramResponse)
    throws IOException
  {
    // A failed HTTP status skips parsing and only reaches the superclass.
    if (paramResponse.isSuccessful())
    {
      try
      {
        JsonArray localJsonArray = JsonHelper.getArray(new JSONObject(paramResponse.body().string()), "items");
        if (localJsonArray.size() > 0)
        {
          JSONObject localJSONObject2 = localJsonArray.getObject(0);
          // Final so that the posted Runnable can capture it.
          final String str = JsonHelper.getString(localJSONObject2, "forward_page");
          // A forced notice is shown regardless of the switch and its date range
          if ((!"1".equals(JsonHelper.getString(localJSONObject2, "forced_flag"))) && ((!HomeNoticeManager.isNoticeSwitchOpen())
              || (!this.outer.isDateInRange(JsonHelper.getString(localJSONObject2, "begin_date"), JsonHelper.getString(localJSONObject2, "end_date")))))
          {
            // Example: forced_flag 0 with the switch closed lands here. With the switch open and
            // empty dates, isDateInRange returns true and the notice is shown.
            HomeConfigView.showHitDialog = true;
            return;
          }
          this.outer.handler.post(new Runnable()
          {
            @Override
            public final void run()
            {
              HomeNoticeManager.showContentFor(NoticeFetchCallback.this.outer, str);
            }
          });
        }
        else
        {
          HomeConfigView.showHitDialog = true;
        }
      }
      catch (JsonException localJsonException)
      {
        ThrowableExtension.printStackTrace(localJsonException);
      }
    }
    // The early return in the skip branch bypasses this call; every other path reaches it,
    // including malformed JSON.
    super.onResponse(paramCall, paramResponse);
  }
}
