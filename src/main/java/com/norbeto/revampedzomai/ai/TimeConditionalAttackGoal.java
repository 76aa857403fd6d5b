package com.norbeto.revampedzomai.ai;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;

/**
 * Goal de Ataque Condicional:
 * Ataca objetivos (Player, Villager, IronGolem) SOLO durante la noche (13000 - 24000).
 */
public class TimeConditionalAttackGoal<T extends LivingEntity> extends NearestAttackableTargetGoal<T> 
{
    public TimeConditionalAttackGoal(Mob mob, Class<T> targetClass) {
        super(mob, targetClass, true);
    }
    
    /**
     * Only m_8036_ is overridden. The day test covers remainders 0 to 12999, so a negative time
     * value falls through to the normal search.
     */
    @Override
    public boolean m_8036_() 
    {
        long time = f_26135_.m_9236_().m_46468_() % 24000L;
        
        // Si es DÍA (0 <= time < 13000), NO buscar objetivos.
        if (time >= 0 && time < 13000) {
            return false;
        }

        // Si es Noche, permite la búsqueda normal de objetivos.
        return super.m_8036_();
    }
}
