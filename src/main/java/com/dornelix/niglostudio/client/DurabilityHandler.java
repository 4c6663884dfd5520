/*
 * Client-side tooltip hook that adds a "current / max" remaining-durability line to damageable
 * items, coloured by how much durability is left. The four colour bands come from fixed ratio
 * cutoffs, and the same cutoffs also map to packed ARGB ints.
 */
package com.dornelix.niglostudio.client;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

@EventBusSubscriber(modid = "ile_de_niglostudio_v2", value = Dist.CLIENT)
public class DurabilityHandler {

    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        if (stack.isDamageableItem()) {
            int max = stack.getMaxDamage();
            // This is remaining uses, not damage taken: max 250 with damage 50 gives 200 / 250,
            // ratio 0.8, so the line is green.
            int current = max - stack.getDamageValue();
            float percent = (float) current / max;

            ChatFormatting color = getDurabilityColor(percent);

            event.getToolTip().add(Component.literal("Durabilité : ")
                    .append(Component.literal(current + " / " + max).withStyle(color)));
        }
    }

    public static ChatFormatting getDurabilityColor(float ratio) {
        // The comparisons are strict, so a ratio of exactly 0.75 falls to yellow and exactly 0.15
        // falls to red.
        if (ratio > 0.75f) return ChatFormatting.GREEN;
        if (ratio > 0.40f) return ChatFormatting.YELLOW;
        if (ratio > 0.15f) return ChatFormatting.GOLD;
        return ChatFormatting.RED;
    }
    
    public static int getDurabilityHexColor(float ratio) {
        // These bands must stay in step with getDurabilityColor; the leading FF byte makes each
        // colour fully opaque.
        if (ratio > 0.75f) return 0xFF55FF55;
        if (ratio > 0.40f) return 0xFFFFFF55;
        if (ratio > 0.15f) return 0xFFFFAA00;
        return 0xFFFF5555;
    }
}
