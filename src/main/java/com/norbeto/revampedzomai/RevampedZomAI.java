/*
 * Makes zombies passive by day and aggressive at night, splitting each 24000-tick cycle at 13000.
 * The constructor registers this instance on the Forge bus so its three handlers receive game
 * events. When a zombie joins a level, its target goals are cleared and replaced with a
 * hurt-retaliation goal plus night-only attack goals. A tick handler re-applies or removes two day
 * effects every 100 qualifying ticks. A hurt handler, during the day, makes the hurt zombie and
 * nearby zombies target the attacking player.
 */
package com.norbeto.revampedzomai;

import com.mojang.logging.LogUtils;
import com.norbeto.revampedzomai.ai.TimeConditionalAttackGoal;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(RevampedZomAI.MODID)
public class RevampedZomAI
{
    public static final String MODID = "revampedzomai";
    private static final Logger LOGGER = LogUtils.getLogger();

    // Condiciones de juego
    private static final int DAY_SLOWNESS_AMPLIFIER = 2;
    /**
     * Used both when applying and when removing, so only effects with exactly these amplifiers
     * count as this mod's day effects.
     */
    private static final int DAY_STRENGTH_AMPLIFIER = 0;
    
    // Variables para el "Daemon Loop" y control de estado
    private static int tickCounter = 0;
    /**
     * Checks run when tickCounter reaches 100, 200, 300 and so on.
     */
    private static final int CHECK_INTERVAL = 100; // Verificar la hora cada 100 ticks (5 segundos)
    private static boolean isNighttime = false;

    public RevampedZomAI(FMLJavaModLoadingContext context)
    {
        // commonSetup goes on the mod bus, while the @SubscribeEvent methods need the instance
        // registered on the Forge bus below.
        context.getModEventBus().addListener(this::commonSetup);
        MinecraftForge.EVENT_BUS.register(this);
    }

    private void commonSetup(final FMLCommonSetupEvent event)
    {
        LOGGER.info("RevampedZomAI Setup Complete. Passive Day / Aggressive Night Mode");
    }

    // --- Comportamiento de Objetivos (Targetting) ---
    @SubscribeEvent
    public void onEntityJoinLevel(EntityJoinLevelEvent event)
    {
        // Solo en el servidor
        if (event.getLevel().m_5776_()) return;
        
        // Verificación de tipo SEGURA con Pattern Matching
        if (event.getEntity() instanceof Zombie zombie) {
            
            // El mob SIEMPRE parte pasivo
            zombie.f_21346_.m_262460_(goal -> true); 
            
            // Objetivo 1: Solo ataca si es golpeado
            zombie.f_21346_.m_25352_(1, new HurtByTargetGoal(zombie).m_26044_());

            // Objetivos 2+: CONDICIONALES (Se añaden, pero sus condiciones (m_8036_) bloquean el avance de día)
            zombie.f_21346_.m_25352_(2, new TimeConditionalAttackGoal<>(zombie, Player.class));
            // Priorities 2 to 4 rank players, then villagers, then iron golems, all after
            // retaliation at priority 1.
            zombie.f_21346_.m_25352_(3, new TimeConditionalAttackGoal<>(zombie, Villager.class));
            zombie.f_21346_.m_25352_(4, new TimeConditionalAttackGoal<>(zombie, IronGolem.class));
        }
    }

    // --- Bucle de Control de Tiempo (Buff) ---
    
    @SubscribeEvent
    public void onWorldTickBuffs(TickEvent.LevelTickEvent event)
    {
        // Skips ticks that are client-side, in a level other than Level.f_46428_, or not in the
        // START phase, so the counter advances at most once per game tick.
        if (event.level.m_5776_() || event.level.m_46472_() != Level.f_46428_ || event.phase != TickEvent.Phase.START) {
            return;
        }

        // The counter is static and counts only ticks that passed the filter above.
        tickCounter++;
        
        if (tickCounter % CHECK_INTERVAL != 0) {
            return; 
        }

        Level level = event.level;
        // For example, a time of 30500 gives 6500, which is day. A time of 37000 gives 13000,
        // which is night.
        long time = level.m_46468_() % 24000L;
        boolean currentlyNight = time >= 13000L;
        
        // Área de búsqueda masiva para afectar a TODOS los Zombies del Overworld.
        double maxSearchRadius = 30_000_000.0D; 
        // This box spans ±30,000,000 horizontally and the level's full height, so the query is not
        // limited to any player's surroundings.
        AABB worldBounds = new AABB(
            -maxSearchRadius, level.m_141937_(), -maxSearchRadius,
            maxSearchRadius, level.m_151558_(), maxSearchRadius);
        
        if (!currentlyNight) {
            // Es DÍA: Aplica Buff.
            
            level.m_6443_(Zombie.class, worldBounds, zombie -> true)
                .forEach(zombie -> {
                    
                    // Both instances are built for every zombie with a duration of 1000000 ticks
                    // and both boolean flags false, even when they end up unused.
                    MobEffectInstance freshSlowness = new MobEffectInstance(MobEffects.f_19597_, 1000000, DAY_SLOWNESS_AMPLIFIER, false, false);
                    MobEffectInstance freshStrength = new MobEffectInstance(MobEffects.f_19600_, 1000000, DAY_STRENGTH_AMPLIFIER, false, false);

                    // Optimización: Solo aplicar si no tiene el buff correcto.
                    if (!zombie.m_21023_(MobEffects.f_19597_) || zombie.m_21124_(MobEffects.f_19597_).m_19564_() != DAY_SLOWNESS_AMPLIFIER) {
                        // The effect is applied only if it is missing or has another amplifier. A
                        // zombie that already has the day effect keeps its current instance.
                        zombie.m_7292_(freshSlowness);
                    }
                    if (!zombie.m_21023_(MobEffects.f_19600_) || zombie.m_21124_(MobEffects.f_19600_).m_19564_() != DAY_STRENGTH_AMPLIFIER) {
                        zombie.m_7292_(freshStrength);
                    }
                });
            
            isNighttime = false;

        } else {
            // Es NOCHE: Remueve el Buff.
            
            level.m_6443_(Zombie.class, worldBounds, zombie -> true)
                .forEach(zombie -> {
                    
                    // The effect is removed only when its amplifier matches the day value, so the
                    // same effect type with another amplifier is left in place.
                    if (zombie.m_21023_(MobEffects.f_19597_) && zombie.m_21124_(MobEffects.f_19597_).m_19564_() == DAY_SLOWNESS_AMPLIFIER) {
                        zombie.m_21195_(MobEffects.f_19597_);
                    }
                    if (zombie.m_21023_(MobEffects.f_19600_) && zombie.m_21124_(MobEffects.f_19600_).m_19564_() == DAY_STRENGTH_AMPLIFIER) {
                        zombie.m_21195_(MobEffects.f_19600_);
                    }
                });
            
            isNighttime = true;
        }
    }
    
    // --- Lógica de Reacción Agresiva (Horde) ---
    
    @SubscribeEvent
    public void onZombieHurt(LivingHurtEvent event)
    {
        // This handler fires for every living entity that is hurt, and it returns at once for
        // anything that is not a zombie.
        if (!(event.getEntity() instanceof Zombie hurtZombie)) return;
        
        Level level = hurtZombie.m_9236_();
        long time = level.m_46468_() % 24000L;

        // Si es DÍA (0 <= time < 13000)
        if (time >= 0 && time < 13000) {
            
            // The horde reacts only when the source's m_7639_() is a Player. Any other cause of
            // damage changes nothing.
            if (event.getSource().m_7639_() instanceof Player player) {
                
                // Forzar el objetivo en ESTE Zombie
                hurtZombie.m_6710_(player); 

                // Rango de 10 bloques para la Horda
                double radius = 10.0;
                // The search box is taken from the hurt zombie's own box with a radius of 10.
                AABB searchArea = hurtZombie.m_20191_().m_82400_(radius);
                
                // Forzar el objetivo en TODOS los Zombies cercanos.
                level.m_45976_(Zombie.class, searchArea)
                     .forEach(nearbyZombie -> {
                         // The hurt zombie was already given this target above.
                         if (nearbyZombie != hurtZombie) {
                             nearbyZombie.m_6710_(player);
                         }
                     });
                
                // The count re-runs the query, so it includes the hurt zombie whenever the query
                // returns it.
                LOGGER.debug("Daytime Horde Triggered! {} zombies targeting player.", 
                             level.m_45976_(Zombie.class, searchArea).size());
            }
        }
    }
}
