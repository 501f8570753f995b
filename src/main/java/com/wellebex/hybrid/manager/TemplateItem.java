package com.wellebex.hybrid.manager;

import android.os.Bundle;

/**
 * One entry of the page template: a page name, the class that shows it and its parameters.
 */
public class TemplateItem {

    private String name;
    private String classname;
    private Bundle bundle = new Bundle();

    public TemplateItem(String name, String classname) {
        this.name = name;
        this.classname = classname;
    }

    public String getName() {
        return name;
    }

    public String getClassname() {
        return classname;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
