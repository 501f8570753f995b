package com.wellebex.winner.application.base;

import com.wellebex.winner.model.Holding;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain holder for startup data. The fields are public; models (the stocks of the list a quote page
 * was opened from, for stepping through them) starts empty, extra may be null.
 */
public final class AppStartupData {
    public List<Holding> models = new ArrayList<Holding>();
    public Object        extra;            // Some extra data
}
