// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import java.util.HashMap;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;

public class LivingEntity extends Entity {
    private final HashMap<MobEffect, MobEffectInstance> effects = new HashMap<>();

    public boolean m_21023_(MobEffect effect) { return effects.containsKey(effect); }
    public MobEffectInstance m_21124_(MobEffect effect) { return effects.get(effect); }
    /**
     * Replaces any instance of the same effect; Minecraft merges the new one with it instead.
     */
    public boolean m_7292_(MobEffectInstance instance) { effects.put(instance.effect(), instance); return true; }
    public boolean m_21195_(MobEffect effect) { return effects.remove(effect) != null; }
}
