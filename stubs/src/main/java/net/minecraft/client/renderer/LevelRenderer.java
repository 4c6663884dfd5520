// Remplace Minecraft : rendu du monde, sans affichage ; les boîtes en lignes de chaque image sont gardées.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.*;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;
import net.neoforged.neoforge.common.NeoForge;

public class LevelRenderer {
    public static final List<LineBox> BOXES = new ArrayList<>();

    public record LineBox(double minX, double minY, double minZ, double maxX, double maxY, double maxZ, float red, float green, float blue, float alpha) {}

    public void renderLevel() {
        BOXES.clear();
        NeoForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS, new RenderLevelStageEvent.Camera(Minecraft.getInstance().player.getEyePosition())));
    }

    /**
     * The pose stack and buffer are ignored here, and the box is stored in BOXES instead of drawn,
     * unlike Minecraft.
     */
    public static void renderLineBox(PoseStack poseStack, VertexConsumer buffer, double minX, double minY, double minZ,
            double maxX, double maxY, double maxZ, float red, float green, float blue, float alpha) {
        BOXES.add(new LineBox(minX, minY, minZ, maxX, maxY, maxZ, red, green, blue, alpha));
    }

    public static class BufferSource {
        public BufferSource bufferSource() { return this; }
        public VertexConsumer getBuffer(RenderType renderType) { return new VertexConsumer() {}; }
    }
}
