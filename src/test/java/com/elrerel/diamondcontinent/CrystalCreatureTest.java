/*
 * Checks that each of the eight crystal creature types, listed in variant order, reports its own
 * variant index, an experience value of 8 plus that index, and the same sets of goals and target
 * goals.
 */
package com.elrerel.diamondcontinent;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.elrerel.diamondcontinent.entity.CrystalCreature;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraftforge.registries.RegistryObject;

/** The eight crystal creatures, variants 0 to 7 in order. */
class CrystalCreatureTest {
    /**
     * Renders each goal as its number and simple class name and sorts the list, so insertion order
     * does not matter but a duplicate pair would still show.
     */
    private static List<String> goals(GoalSelector selector) {
        return selector.m_148105_().stream().map(w -> w.m_26012_() + " " + w.m_26015_().getClass().getSimpleName()).sorted().toList();
    }

    @Test
    void eachCreatureHasItsVariantGoalsAndXp() {
        ServerLevel level = TestGame.server().m_129783_();
        List<RegistryObject<? extends EntityType<? extends CrystalCreature>>> types = List.of(ModEntities.PRISMBACK, ModEntities.SHARDSTALKER,
                ModEntities.GLOOMCRYSTAL, ModEntities.CINDERCORE, ModEntities.SKYSHARD, ModEntities.VEINBREAKER, ModEntities.LUMENMAW, ModEntities.RIFTWARDEN);
        for (int variant = 0; variant < types.size(); variant++) {
            CrystalCreature creature = types.get(variant).get().m_20615_(level);
            assertEquals(variant, creature.getVariant());
            // The last type, variant 7, gives 8 + 7 = 15.
            assertEquals(8 + variant, creature.m_213860_());
            assertEquals(List.of("0 FloatGoal", "2 MeleeAttackGoal", "7 RandomStrollGoal", "8 LookAtPlayerGoal", "9 RandomLookAroundGoal"), goals(creature.f_21345_));
            assertEquals(List.of("1 HurtByTargetGoal", "2 NearestAttackableTargetGoal"), goals(creature.f_21346_));
        }
    }
}
