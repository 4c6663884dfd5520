// Remplace NeoForge.
package net.neoforged.neoforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.*;

public class RenderLevelStageEvent extends Event {
    private final Stage stage;
    private final Camera camera;

    public RenderLevelStageEvent(Stage stage, Camera camera) {
        this.stage = stage;
        this.camera = camera;
    }

    public Stage getStage() { return stage; }
    /**
     * Returns a fresh PoseStack on each call, not the event's shared render stack as in NeoForge.
     */
    public PoseStack getPoseStack() { return new PoseStack(); }
    public Camera getCamera() { return camera; }
    public enum Stage { AFTER_TRANSLUCENT_BLOCKS }

    public record Camera(Vec3 getPosition) {}
}
