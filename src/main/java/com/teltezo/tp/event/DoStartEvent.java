package com.teltezo.tp.event;

import java.io.File;

/**
 * Asks the player service to play a file; the same id again toggles play and pause.
 */
public class DoStartEvent {
    public File file;
    /**
     * The player compares this with the id it is playing.
     */
    public int id;

    public DoStartEvent(File file, int id) {
        this.file = file;
        this.id = id;
    }

    @Override
    public String toString() {
        // Only for logging. File prints as its path.
        return "DoStartEvent{file=" + file + ", id=" + id + "}";
    }
}
