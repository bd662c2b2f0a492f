// Stand-in for com.google.firebase.database.DatabaseException (firebase-database, which no registry
// here serves): the unchecked exception the project's helpers throw, with its message and cause.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }

    public DatabaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
