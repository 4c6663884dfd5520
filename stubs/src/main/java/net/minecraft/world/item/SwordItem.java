// Remplace Minecraft.
package net.minecraft.world.item;

public class SwordItem extends TieredItem {
    public SwordItem(Tier tier, Properties properties) { super(tier, properties); }

    public static AttributeModifiers createAttributes(Tier tier, int attackDamage, float attackSpeed) { return TieredItem.createAttributes(tier, attackDamage, attackSpeed); }
}
