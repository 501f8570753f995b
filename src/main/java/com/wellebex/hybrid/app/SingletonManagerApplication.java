package com.wellebex.hybrid.app;

/**
 * An Application that keeps the framework's singletons, so they live as long as the process.
 */
public interface SingletonManagerApplication {

    void addSingleton(Object singleton);
}
