/*
 * Keeps one process-wide list of open activities in the order they were added, so other code can
 * reach the newest screen as a Context or finish groups of screens. addActivity and removeActivity
 * keep the list in step as screens open and close, and each logs what remains. The finish methods
 * walk from the newest entry down, and only finishAllActivities empties the list afterwards.
 */
package com.wellebex.winner.application.manager;

import android.app.Activity;
import android.content.Context;

import com.wellebex.winner.tools.Logger;

import java.util.Stack;

public final class ActivityStack {
    private static ActivityStack instance ;

    /**
     * Oldest at the bottom, newest on top; add does no duplicate check, so an activity added twice
     * appears twice.
     */
    private Stack<Activity> activities ;
    
    /**
     * context是一种进程全局的变量，用法请谨慎
     */
    private Context context;
    
    public final void setContext(Context context) {
		this.context = context;
	}
    public final Context getContext() {
		return context;
	}

    private ActivityStack(){
        activities = new Stack<Activity>() ;
    }

    public static ActivityStack getInstance(){
        if(instance==null)
            instance = new ActivityStack() ;

        return instance ;
    }

    public final void addActivity(Activity activity) {
        activities.add(activity) ;
        Logger.log(activity.getClass()+"has added to list+++++++++++");
        logStack() ;
    }
    
    /**
     * An Activity is itself a Context, so the newest entry is returned as is; an empty list gives
     * null.
     */
    public final Context getTopContext() {
    	if(!activities.isEmpty()){
    		Context con = activities.lastElement();
    		if(con != null)
    			return con;
    	}
    	return null;
    }

    public final void finishTradeActivities(){
        // Matches by substring of the local class name, so any class whose name contains either
        // package text is finished; the finished activities are not removed from the list here.
        for(int index=activities.size()-1;index>=0;index--){
            String className = activities.get(index).getLocalClassName() ;
            if(className.contains("com.wellebex.winner.application.hsactivity.trade")||className.contains("com.wellebex.winner.trade"))
                activities.get(index).finish();

        }
    }

    public final void finishAllActivities(){
        for(int index=activities.size()-1;index>=0;index--){
            activities.get(index).finish() ;
        }
        activities.clear() ;
    }

    public final void removeActivity(Activity activity){
        // Removes only the first equal entry; an activity that is not in the list changes nothing
        // but is still logged.
        activities.remove(activity) ;
        Logger.log(activity.getClass()+"has removed from list--------------");
        logStack() ;
    }

    private void logStack(){
        Logger.log("the left context is :-------------->"+activities.size());
        for(int index = activities.size()-1 ; index >=0;index--){
            Logger.log(activities.get(index).getClass()+"-------");
        }
    }

    /** Finishes every screen still on the stack (the main screen calls it when it closes). */
    public final void cleanUp() {
        finishAllActivities();
    }
}
