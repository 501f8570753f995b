/*
 * OkHttp callback for the token request. It parses a successful reply into the packet's token and
 * hands its access_token to the listener when one is set.
 */
package com.wellebex.winner.network.http.packet;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

final class TokenCallback implements Callback
{
    final CloudServerInitPacket packet;

    TokenCallback(CloudServerInitPacket packet)
    {
        this.packet = packet;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException
    {
        if (response.isSuccessful())
        {
            // Read and parse errors are not caught here, unlike in the hashmac callback, so they
            // leave onResponse.
            String result = response.body().string();
            Gson json = new Gson();
            packet.token = json.fromJson(result, CloudServerInitPacket.CloudToken.class);
            if (packet.listener != null)
            {
                packet.listener.onTokenReceived(packet.token.access_token);
            }
        }
        response.close();
    }

    @Override
    public void onFailure(Call call, IOException e)
    {

    }
}
