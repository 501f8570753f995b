package com.wellebex.winner.network.http.packet;

/**
 * Told by CloudServerInitPacket when the cloud server has issued an access token.
 */
public interface TokenListener
{
    void onTokenReceived(String accessToken);
}
