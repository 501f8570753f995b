package com.wellebex.winner.trade2;

import com.wellebex.protocol.request.FileContentRequest;

/**
 * The splash screen as the start-up loader (SplashManager) sees it: every step of loading the site,
 * the configuration and the init data ends in one of these calls.
 */
public interface SplashView {

    /**
     * Everything is ready: show the splash (advert) and go on to the first page.
     */
    void startSplash();

    /**
     * true starts the configured splash timeout (splash_out_time), false cancels a pending one.
     */
    void onSplashTimeout(boolean skipIgnited);

    /**
     * The configuration has arrived: compare the client version with the suggested and forced ones.
     */
    void checkUpgrade();

    /**
     * The server could not be reached, or answered with an error that stops the start-up.
     */
    void onNetworkError();

    /**
     * The certificate (or the login) of this client is no longer valid.
     */
    void onSessionExpired();

    /**
     * There is no network connection at all.
     */
    void onNetworkUnavailable();

    /**
     * A file (the packaged home page) has been downloaded.
     */
    void onFileContent(FileContentRequest request);
}
