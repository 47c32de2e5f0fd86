// Stand-in for Minecraft 1.21.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.ItemLike;

public class ItemStack {
    private final Item item;
    private int count;
    private int damage;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item.asItem();
        this.count = count;
    }

    public Item getItem() {
        return item;
    }

    public int getCount() {
        return count;
    }

    /**
     * Only the count decides here, while Minecraft also counts an air stack as empty.
     */
    public boolean isEmpty() {
        return count <= 0;
    }

    public void shrink(int amount) {
        count -= amount;
    }

    public int getMaxDamage() {
        return item.maxDamage;
    }

    public int getDamageValue() {
        return damage;
    }

    // An item without durability takes no damage; one whose damage reaches its durability breaks.
    public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
        if (getMaxDamage() <= 0) {
            return;
        }
        damage += amount;
        if (damage >= getMaxDamage()) {
            shrink(1);
            damage = 0;
        }
    }
}
