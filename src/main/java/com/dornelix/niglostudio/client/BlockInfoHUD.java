/*
 * Draws a HUD panel at the top centre of the screen for the block under the crosshair, after each
 * GUI render pass. onRenderGui filters out hidden-GUI, open-screen, non-block and air cases, then
 * hands the block state and hit to renderHUD. renderHUD sizes the panel from the block name, mod
 * name, held-item durability and cached container items, then stacks its rows downward through a
 * running y offset. Mining progress is read by reflection into the client game mode, and container
 * progress and items come from caches in BlockDataPacket keyed by the targeted block position.
 */
package com.dornelix.niglostudio.client;

import com.dornelix.niglostudio.network.BlockDataPacket;

import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

@EventBusSubscriber(modid = "ile_de_niglostudio_v2", value = Dist.CLIENT)
public class BlockInfoHUD {

    /**
     * Cached reflective handle, resolved on the first successful lookup and reused on later
     * frames.
     */
    private static Field destroyProgressField = null;

    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        // Nothing is drawn while the GUI is toggled off or any screen is open, so the panel never
        // overlaps menus.
        if (mc.options.hideGui || mc.screen != null) return;

        HitResult hitResult = mc.hitResult;
        if (hitResult != null && hitResult.getType() == HitResult.Type.BLOCK) {
            BlockHitResult blockHit = (BlockHitResult) hitResult;
            BlockState state = mc.level.getBlockState(blockHit.getBlockPos());
            if (!state.isAir()) {
                renderHUD(event.getGuiGraphics(), state, blockHit);
            }
        }
    }

    private static void renderHUD(GuiGraphics graphics, BlockState state, BlockHitResult hit) {
        Minecraft mc = Minecraft.getInstance();
        int screenWidth = graphics.guiWidth();
        
        Component blockName = state.getBlock().getName();
        String modId = BuiltInRegistries.BLOCK.getKey(state.getBlock()).getNamespace();
        // Prefers the loaded mod's display name; otherwise the namespace is capitalised, for
        // example "example" becomes "Example".
        String modName = ModList.get().getModContainerById(modId)
                .map(m -> m.getModInfo().getDisplayName())
                .orElse(modId.substring(0, 1).toUpperCase() + modId.substring(1));

        ItemStack currentItem = mc.player.getMainHandItem();
        boolean hasDurability = currentItem.isDamageableItem();
        // The durability row widens the panel to the held item's name width plus 30, even though
        // the row itself shows only numbers.
        int durabilityWidth = hasDurability ? mc.font.width(currentItem.getHoverName()) + 30 : 0;

        List<ItemStack> items = BlockDataPacket.itemCache.get(hit.getBlockPos());
        // Width for one row of at most five 18-pixel slots plus 10 padding; seven items give 5 *
        // 18 + 10 = 100.
        int displayItemsWidth = (items != null && !items.isEmpty()) ? (Math.min(items.size(), 5) * 18 + 10) : 0;

        int nameWidth = mc.font.width(blockName);
        int modNameWidth = mc.font.width(modName);
        // The panel takes the widest of its rows, for example name 60 and mod 80 give 120, beating
        // an item row of 100.
        int bgWidth = Math.max(Math.max(nameWidth, modNameWidth) + 40, Math.max(displayItemsWidth, durabilityWidth));
        
        // Dynamically calculate height
        int bgHeight = 40; // Base height
        // The 25 extra pixels fit only one item row and leave out both progress bars, so a second
        // row of items or a shown bar can spill below the background.
        if (items != null && !items.isEmpty()) bgHeight += 25; // Room for the item slots
        if (hasDurability) bgHeight += 12;

        int x = (screenWidth - bgWidth) / 2;
        int y = 10;

        // Background
        graphics.fill(x, y, x + bgWidth, y + bgHeight, 0xAA000000);
        graphics.renderOutline(x, y, bgWidth, bgHeight, 0xFFFFFFFF);

        // 1. Block Name
        graphics.drawString(mc.font, blockName, x + (bgWidth - nameWidth) / 2, y + 5, 0xFFFFFFFF);
        
        // 2. Mod Name
        Component modNameText = Component.literal(modName).withStyle(style -> style.withColor(0xFF55FFFF).withItalic(true));
        graphics.drawString(mc.font, modNameText, x + (bgWidth - mc.font.width(modNameText)) / 2, y + 15, 0xFF55FFFF);

        int currentY = y + 28;

        // 3. Durability
        if (hasDurability) {
            int max = currentItem.getMaxDamage();
            // Remaining uses out of the maximum, for example max 250 and damage 50 give "200 /
            // 250" and a colour ratio of 0.8.
            int current = max - currentItem.getDamageValue();
            float ratio = (float) current / max;
            int color = DurabilityHandler.getDurabilityHexColor(ratio);
            String durText = current + " / " + max;
            graphics.drawString(mc.font, durText, x + (bgWidth - mc.font.width(durText)) / 2, currentY, color);
            currentY += 12;
        }

        // 4. Mining Progress
        float progress = getDestroyProgress(mc.gameMode);
        if (progress > 0) {
            renderProgressBar(graphics, x + 5, currentY, bgWidth - 10, 4, progress, 0xFF00FFFF);
            currentY += 6;
        }

        // 5. Container Progress
        Float containerProgress = BlockDataPacket.progressCache.get(hit.getBlockPos());
        if (containerProgress != null) {
            renderProgressBar(graphics, x + 5, currentY, bgWidth - 10, 4, containerProgress, 0xFFFFAA00);
            currentY += 6;
        }

        // 6. Items in container (Dynamic positioning)
        if (items != null && !items.isEmpty()) {
            int itemX = x + (bgWidth - Math.min(items.size(), 5) * 18) / 2;
            int itemY = currentY + 2;
            
            // Shows at most ten items in two rows of five; at index 5 the second row is re-centred
            // on its own count, so seven items give a second row of two slots, 36 pixels wide.
            for (int i = 0; i < Math.min(items.size(), 10); i++) {
                if (i == 5) {
                    itemX = x + (bgWidth - Math.min(items.size() - 5, 5) * 18) / 2;
                    itemY += 18;
                }
                graphics.renderItem(items.get(i), itemX + (i % 5) * 18, itemY);
                graphics.renderItemDecorations(mc.font, items.get(i), itemX + (i % 5) * 18, itemY);
            }
        }
    }

    private static float getDestroyProgress(MultiPlayerGameMode gameMode) {
        try {
            if (destroyProgressField == null) {
                // The field is looked up by name on the class itself, then made accessible because
                // it is not public.
                destroyProgressField = MultiPlayerGameMode.class.getDeclaredField("destroyProgress");
                destroyProgressField.setAccessible(true);
            }
            return destroyProgressField.getFloat(gameMode);
        } catch (Exception e) {
            // Any failure, including a null game mode or a missing field, yields 0, which hides
            // the mining bar instead of breaking the render.
            return 0.0f;
        }
    }

    private static void renderProgressBar(GuiGraphics graphics, int x, int y, int width, int height, float progress, int color) {
        graphics.fill(x, y, x + width, y + height, 0xFF444444);
        // Filled length is truncated toward zero, so width 100 at progress 0.5 fills 50 pixels
        // over the grey track; values above 1 draw past the track.
        int fill = (int) (width * progress);
        graphics.fill(x, y, x + fill, y + height, color);
    }
}
