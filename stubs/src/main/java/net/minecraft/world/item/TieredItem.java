// Remplace Minecraft.
package net.minecraft.world.item;

import net.minecraft.world.level.block.state.BlockState;

public class TieredItem extends Item {
    protected final Tier tier;

    public TieredItem(Tier tier, Properties properties) {
        super(properties.durability(tier.getUses()));
        this.tier = tier;
    }

    public static AttributeModifiers createAttributes(Tier tier, float attackDamage, float attackSpeed) { return new AttributeModifiers(attackDamage + tier.getAttackDamageBonus(), attackSpeed); }

    @Override
    public float getDestroySpeed(ItemStack stack, BlockState state) { return tier.getSpeed(); }

    @Override
    public boolean isValidRepairItem(ItemStack stack, ItemStack repairCandidate) { return tier.getRepairIngredient().test(repairCandidate); }
}
