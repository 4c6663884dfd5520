/*
 * Two tool tiers that the game reads through the Tier getters: durability, mining speed, attack
 * bonus, enchantability, a block tag and a repair item. Blocks in the tag give no drops when mined
 * with a tool of that tier. The constructor only stores each value. The repair ingredient is kept
 * as a Supplier, and each getRepairIngredient call runs it to build a new Ingredient.
 */
package com.dornelix.niglostudio.world;

import java.util.function.Supplier;

import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;

public enum ModTiers implements Tier {
    // Cuivre : entre la pierre et le fer ; émeraude : entre le fer et le diamant
    COPPER(BlockTags.INCORRECT_FOR_STONE_TOOL, 190, 5.0f, 1.5f, 8, () -> Ingredient.of(Items.COPPER_INGOT)),
    EMERALD(BlockTags.INCORRECT_FOR_IRON_TOOL, 900, 7.0f, 2.5f, 16, () -> Ingredient.of(Items.EMERALD));

    /**
     * COPPER reuses the stone tool's tag and EMERALD the iron tool's, so each harvests exactly the
     * blocks of that vanilla tier.
     */
    private final TagKey<Block> incorrectBlocksForDrops;
    /**
     * Durability: a tool breaks after this many uses, 190 for COPPER and 900 for EMERALD.
     */
    private final int uses;
    private final float speed;
    /**
     * Added on top of the tool item's own base damage.
     */
    private final float attackDamageBonus;
    private final int enchantmentValue;
    /**
     * Evaluated only when getRepairIngredient is called, not when the enum constants are created.
     */
    private final Supplier<Ingredient> repairIngredient;

    ModTiers(TagKey<Block> incorrectBlocksForDrops, int uses, float speed, float attackDamageBonus, int enchantmentValue, Supplier<Ingredient> repairIngredient) {
        this.incorrectBlocksForDrops = incorrectBlocksForDrops;
        this.uses = uses;
        this.speed = speed;
        this.attackDamageBonus = attackDamageBonus;
        this.enchantmentValue = enchantmentValue;
        this.repairIngredient = repairIngredient;
    }

    @Override
    public int getUses() { return uses; }

    @Override
    public float getSpeed() { return speed; }

    @Override
    public float getAttackDamageBonus() { return attackDamageBonus; }

    @Override
    public TagKey<Block> getIncorrectBlocksForDrops() { return incorrectBlocksForDrops; }

    @Override
    public int getEnchantmentValue() { return enchantmentValue; }

    @Override
    public Ingredient getRepairIngredient() { return repairIngredient.get(); }
}
