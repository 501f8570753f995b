package com.wellebex.winner.application.base;

import com.wellebex.winner.model.Holding;

import java.util.List;

/**
 * Plain holder for startup data. The fields are public and may be null.
 */
public final class AppStartupData {
    public List<Holding> models;
    public Object        extra;            // Some extra data
}
