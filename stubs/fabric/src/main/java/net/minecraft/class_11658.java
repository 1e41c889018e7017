// Stand-in for Minecraft's WorldRenderState (intermediary class_11658): what a frame renders, here the camera.
package net.minecraft;

public class class_11658 {
    public final CameraRenderState field_63082 = new CameraRenderState();

    public class_11658(class_243 cameraPos) {
        field_63082.field_63078 = cameraPos;
    }

    /** the camera's state: its position */
    public static class CameraRenderState {
        public class_243 field_63078;
    }
}
