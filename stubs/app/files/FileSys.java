package app.files;

import okio.FileSystem;

/** Invented name for okio.FileSystem: SYSTEM is the real okio.FileSystem.SYSTEM. */
public final class FileSys {
    public static final FileSystem SYSTEM = FileSystem.SYSTEM;
}
