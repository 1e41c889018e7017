// Stand-in for Architectury's Platform: the config folder inside the game folder the host runs in.
package dev.architectury.platform;

import java.nio.file.Path;

import standin.FabricHost;

public class Platform {
    public static Path getConfigFolder() {
        return FabricHost.gameDir.resolve("config");
    }
}
