// Stand-in for Minecraft's GameRenderer (intermediary class_757): renders a frame: the camera at the
// player's eyes, the world's outline and debug steps, then the open screen.
package net.minecraft;

public class class_757 {
    private final class_310 client;
    private final class_4184 camera = new class_4184();
    private final class_761 worldRenderer;
    private final class_863 debugRenderer = new class_863();
    /** what the last frame drew of the screen */
    public class_332 gui = new class_332();

    public class_757(class_310 client) {
        this.client = client;
        this.worldRenderer = new class_761(client);
    }

    /** getCamera */
    public class_4184 method_19418() {
        return camera;
    }

    /** render: one frame; the lines of the last frame are dropped first */
    public void method_3192(float partialTick) {
        class_4597.class_4598 source = client.method_22940().method_23000();
        source.clear();
        if (client.field_1724 != null && client.field_1687 != null) {
            camera.pos = client.field_1724.method_5836(partialTick);
            worldRenderer.method_62210(source, new class_4587(), true, new class_11658(camera.pos));
            debugRenderer.method_23099(new class_4604(), camera.pos.field_1352, camera.pos.field_1351, camera.pos.field_1350, partialTick);
        }
        gui = new class_332();
        if (client.field_1755 != null) {
            client.field_1755.method_25394(gui, 0, 0, partialTick);
        }
    }
}
