package com.wellebex.winner.model;

/**
 * The app user as the watch-list screens ask for it: the current user, or null when no user id
 * is known (the user has not registered on this device).
 */
public final class UserSession {
    private final User current;

    public UserSession(String userId) {
        this.current = userId == null || userId.length() == 0 ? null : new User(userId);
    }

    public User getCurrentUser() {
        return current;
    }

    /** A registered app user. */
    public static final class User {
        private final String userId;

        public User(String userId) {
            this.userId = userId;
        }

        public String getUserId() {
            return userId;
        }
    }
}
