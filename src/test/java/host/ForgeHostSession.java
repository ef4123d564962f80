package host;

import org.junit.platform.launcher.*;

/** Starts the mod before test discovery loads the classes that the mixins target. */
public final class ForgeHostSession implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) { ForgeHost.start(); }
}
