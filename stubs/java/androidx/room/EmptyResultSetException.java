package androidx.room;

/**
 * Stand-in for the room-rxjava2 artifact, which is not served at room-runtime 2.6.1: the error a
 * Single query gives when it finds no row.
 */
public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
