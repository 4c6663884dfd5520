/*
 * Draws a thin red outline on each block space near the player that is air, sits on a block with a
 * sturdy top face, and has block light 0. The scan covers 16 blocks each way horizontally and 8
 * vertically around the player. It runs in the render-level event, at the stage after translucent
 * blocks only. It draws only while KeyBindingHandler.showSpawnOverlay is set; the flag is read
 * here and never changed.
 */
package com.dornelix.niglostudio.client;

import com.mojang.blaze3d.vertex.VertexConsumer;
import com.dornelix.niglostudio.handler.KeyBindingHandler;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;

@EventBusSubscriber(modid = "ile_de_niglostudio_v2", value = Dist.CLIENT)
public class SpawnOverlayRenderer {

    @SubscribeEvent
    public static void onRenderLevel(RenderLevelStageEvent event) {
        // The event fires once per stage, so keeping a single stage adds each box once per frame.
        if (!KeyBindingHandler.showSpawnOverlay || event.getStage() != RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS) return;
        Minecraft mc = Minecraft.getInstance();
        // The player gives the centre of the scan, and mc.level is read below without its own
        // check.
        if (mc.player == null) return;

        Level level = mc.level;
        // Line boxes are placed relative to the camera, so every corner below subtracts this
        // position.
        Vec3 cam = event.getCamera().getPosition();
        VertexConsumer lines = mc.renderBuffers().bufferSource().getBuffer(RenderType.lines());
        BlockPos center = mc.player.blockPosition();
        // Un monstre peut apparaître dans l'air, sur une face solide, sans lumière de bloc : un cadre rouge à plat sur le sol
        for (int x = -16; x <= 16; x++) {
            for (int z = -16; z <= 16; z++) {
                // The scan checks 33 × 33 × 17 = 18,513 positions every frame the overlay is on.
                for (int y = -8; y <= 8; y++) {
                    BlockPos pos = center.offset(x, y, z);
                    if (level.getBlockState(pos).isAir() && level.getBlockState(pos.below()).isFaceSturdy(level, pos.below(), Direction.UP)
                            && level.getBrightness(LightLayer.BLOCK, pos) == 0) {
                        // With pos.getX() = 10 and cam.x = 9.5, the box spans x 0.5 to 1.5. It
                        // rises only 0.02 above the floor of the space, and its colour arguments
                        // are opaque red in RGBA.
                        LevelRenderer.renderLineBox(event.getPoseStack(), lines, pos.getX() - cam.x, pos.getY() - cam.y, pos.getZ() - cam.z,
                                pos.getX() + 1 - cam.x, pos.getY() + 0.02 - cam.y, pos.getZ() + 1 - cam.z, 1.0f, 0.0f, 0.0f, 1.0f);
                    }
                }
            }
        }
    }
}
