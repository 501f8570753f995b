/*
 * OkHttp callback for the hashmac request. On a successful reply it parses the JSON into the
 * packet's hashValue and immediately starts the token request.
 */
package com.wellebex.winner.network.http.packet;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

final class HashValueCallback implements Callback
{
    final CloudServerInitPacket packet;

    HashValueCallback(CloudServerInitPacket packet)
    {
        this.packet = packet;
    }

    @Override
    public void onResponse(Call call, Response response)
    {
        if (response.isSuccessful())
        {
            try
            {
                // Any error while reading, parsing or requesting the token is caught here. The
                // chain then stops without the listener being called.
                String result = response.body().string();
                Gson json = new Gson();
                packet.hashValue = json.fromJson(result, CloudServerInitPacket.HashValue.class);
                packet.requestToken();
            }
            catch (Exception e)
            {

            }
        }
        response.close();
    }

    @Override
    public void onFailure(Call call, IOException e)
    {

    }
}
