/*
 * Hands out a single configured cigarette item each time the pack is used, and wears the pack down
 * by one point of durability per use. The pack stack is damaged only after the cigarette has
 * reached the player, either into the inventory or dropped at their feet.
 */
package com.lanririx.cigmod.item.custom;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.RegistryObject;

public class CigarettePackItem extends Item {
    private final RegistryObject<Item> cigaretteToGive;
    public CigarettePackItem(Properties properties, RegistryObject<Item> cigaretteToGive) {
        // The pack's maximum damage is fixed at 20. Each successful use adds one point of damage,
        // so a fresh pack gives up to 20 cigarettes before it breaks.
        super(properties.durability(20));
        this.cigaretteToGive = cigaretteToGive;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand usedHand) {
        ItemStack itemStack = player.getItemInHand(usedHand);
        // The cigarette stack is built before the inventory check, so the same one-item stack is
        // either inserted or dropped.
        ItemStack cigaretteItem = new ItemStack(cigaretteToGive.get(), 1);
        int maxDamage = itemStack.getMaxDamage();

        if (maxDamage > 20) {
            return InteractionResultHolder.pass(itemStack);
        }

        // add returns false when the inventory has no room for the stack, and that result is used
        // to pick the drop fallback.
        boolean added = player.getInventory().add(cigaretteItem);
        if(!added) {
            // If there was no space in inventory, drop the cigarette
            player.drop(cigaretteItem, false);
        }

        // The equipment slot is derived from the hand that was used, so an off-hand pack is
        // damaged and broken in the off-hand slot.
        itemStack.hurtAndBreak(1, player, usedHand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
        return InteractionResultHolder.success(itemStack);
    }
}
