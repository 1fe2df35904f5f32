package com.elrerel.diamondcontinent.world;

import java.util.Random;

/**
 * Blueprint for the diamond castle, written into a {@link LargeStructurePlan.Sink}.
 *
 * Local coordinates:
 *   - footprint         x[0..127]  z[0..127]
 *   - walls             x[0..5] and x[122..127], z[0..5] and z[122..127]
 *   - keep              x[35..92] z[40..96], walls up to y[53]
 *   - corner towers     18×18 footprint at each corner
 */
public final class DiamondCastleBlueprint {

    private static final String LOOT = "diamondcontinent:chests/diamond_castle";

    private DiamondCastleBlueprint() {}

    public static void build(LargeStructurePlan.Sink s, long seed) {
        // The seed is mixed before use, so a given seed always yields the same flowers. Both
        // garden calls draw from r in turn, so reordering them changes which flowers appear.
        Random r = new Random(seed ^ 0x434153544C45L);

        // Fondation pleine sous toute l'emprise.
        s.fill(0, 14, 0, 127, 15, 127, "stone_bricks");
        // Tout l'intérieur dégagé.
        s.fill(6, 16, 6, 121, 22, 121, "air");

        // Allée centrale nord-sud.
        s.fill(54, 15, 6, 73, 15, 121, "polished_andesite");

        // Esplanade sud, en pierre claire.
        s.fill(6, 15, 101, 121, 15, 112, "polished_andesite");

        // Walls, 6 thick.
        wall(s, 0,   0,   127, 5,   true);    // mur nord
        // North and south walls span the full width (x 0..127); west and east only run z 6..121 so
        // the corners are not filled twice.
        wall(s, 0,   122, 127, 127, true);    // mur sud (façade)
        wall(s, 0,   6,   5,   121, false);   // mur ouest
        wall(s, 122, 6,   127, 121, false);   // mur est

        // Corner towers: empty shells with stairs up.
        for (int[] c : new int[][]{{0, 0}, {110, 0}, {0, 110}, {110, 110}}) {
            // A tower at 110 reaches 110+17 = 127, flush with the outer walls. It is built after
            // the walls and overwrites their corners.
            tower(s, c[0], c[1]);
        }

        // Grande porte monumentale dans la façade sud.
        s.fill(48, 23, 116, 79, 39, 127, "stone_bricks");
        s.fill(51, 28, 118, 76, 37, 125, "air");
        // Sits at y27, level with the walls' deepslate belt, so the balcony joins the wall walk.
        s.fill(48, 27, 116, 79, 27, 127, "polished_deepslate");  // balcon au-dessus de la porte
        // Passage de la porte.
        s.fill(56, 16, 116, 71, 25, 127, "air");

        // Salle au-dessus du balcon, vitrée côté extérieur.
        s.fill(60, 28, 116, 67, 31, 118, "air");
        s.fill(60, 28, 125, 67, 32, 127, "cyan_stained_glass");
        s.fill(48, 40, 116, 79, 40, 127, "smooth_quartz");            // toit de la porte
        // x runs 48, 52 … 76; the last merlon covers 76..77, inside the roof's 48..79.
        for (int x = 48; x <= 79; x += 4) {                            // créneaux
            s.fill(x, 41, 116, x + 1, 42, 127, "polished_deepslate");
        }

        // Passages bas dans les murs ouest, est et nord.
        s.fill(0, 16, 59, 5, 20, 68, "air");
        s.fill(122, 16, 59, 127, 20, 68, "air");
        s.fill(59, 16, 0, 68, 20, 5, "air");

        // The Keep.
        keep(s);

        // Barracks, gardens, fountain.
        barracks(s, 9, 38, 29, 74);
        barracks(s, 98, 38, 118, 74);
        garden(s, 24, 18, r);
        garden(s, 83, 18, r);
        fountain(s, 63, 104);
        // Escalier vers le balcon de la porte (12 marches).
        stairsX(s, 35, 112, 4, 15, 12);
        s.fill(47, 27, 112, 53, 27, 119, "polished_deepslate");   // palier
        s.fill(51, 28, 116, 54, 31, 118, "air");                  // trouée vers le balcon

        // Lampadaires le long de l'esplanade sud.
        for (int x : new int[]{22, 43, 84, 105}) {
            // Two rows at z 99 and 116 flank the esplanade (z 101..112) and the balcony stairs
            // (z 112..115) without standing on them.
            lamp(s, x, 99);
            lamp(s, x, 116);
        }

        // Treasure scattered in the corners and up high.
        s.chest(13, 16, 43, LOOT);          // west barracks
        s.chest(114, 16, 68, LOOT);         // east barracks
        s.chest(87, 40, 46, LOOT);          // keep, top floor
        s.chest(5, 40, 5, LOOT);            // north-west tower
    }

    /**
     * A single wall: stone body, deepslate belt, quartz parapets and, every 4 blocks,
     * a merlon (diamond on one face, deepslate on the other), clipped at the wall end.
     */
    private static void wall(LargeStructurePlan.Sink s, int x1, int z1, int x2, int z2, boolean horizontal) {
        s.fill(x1, 16, z1, x2, 26, z2, "stone_bricks");
        s.fill(x1, 27, z1, x2, 27, z2, "polished_deepslate");

        if (horizontal) {
            // Parapets go only on the two outer edges. The rows between them stay open as a
            // walkway at y 28.
            s.fill(x1, 28, z1, x2, 29, z1, "smooth_quartz");
            s.fill(x1, 28, z2, x2, 29, z2, "smooth_quartz");
            for (int cx = x1; cx <= x2; cx += 4) {
                // Clipping keeps a merlon from running past the wall end. For example, from x 0
                // the last merlon starts at 124 and ends at 125.
                int cxEnd = Math.min(cx + 1, x2);
                s.fill(cx, 30, z1, cxEnd, 31, z1, "diamond_block");
                s.fill(cx, 30, z2, cxEnd, 31, z2, "polished_deepslate");
            }
        } else {
            s.fill(x1, 28, z1, x1, 29, z2, "smooth_quartz");
            s.fill(x2, 28, z1, x2, 29, z2, "smooth_quartz");
            for (int cz = z1; cz <= z2; cz += 4) {
                int czEnd = Math.min(cz + 1, z2);
                s.fill(x1, 30, cz, x1, 31, czEnd, "diamond_block");
                s.fill(x2, 30, cz, x2, 31, czEnd, "polished_deepslate");
            }
        }
    }

    /** Empty tower shell (18×18, y 16..43) + stairs, loopholes and a stepped crown. */
    private static void tower(LargeStructurePlan.Sink s, int x, int z) {
        s.fill(x, 16, z, x + 17, 43, z + 17, "stone_bricks");
        // The walls are 2 thick. Air stops at y 42, leaving y 43 as a solid roof under the crown
        // slab at 44.
        s.fill(x + 2, 16, z + 2, x + 15, 42, z + 15, "air");

        // Deux planchers, chacun percé d'une trémie au-dessus de son escalier.
        for (int y : new int[]{27, 39}) {
            s.fill(x + 2, y, z + 2, x + 15, y, z + 15, "oak_planks");                // plancher
            // Each opening lies over the top of its own stairs: x+3..x+14, three wide, at z+3 or
            // z+10. Each flight climbs 12, from 15 to 27 and from 27 to 39.
            int landingZ = (y == 27) ? z + 3 : z + 10;                               // trémie
            s.fill(x + 3, y, landingZ, x + 14, y, landingZ + 2, "air");
        }

        // Escaliers (marches de 3 larges) : sol → plancher 27 → plancher 39.
        stairsX(s, x + 3, z + 3, 3, 15, 12);
        stairsX(s, x + 3, z + 10, 3, 27, 12);

        // Ouvertures : sur chaque mur, à chaque niveau.
        for (int y : new int[]{16, 28, 40}) {
            s.fill(x + 7, y, z, x + 10, y + 3, z + 2, "air");          // nord
            s.fill(x + 7, y, z + 15, x + 10, y + 3, z + 17, "air");    // sud
            s.fill(x, y, z + 10, x + 2, y + 3, z + 13, "air");          // ouest
            s.fill(x + 15, y, z + 10, x + 17, y + 3, z + 13, "air");    // est
        }

        // Crown: quartz slab, deepslate, cyan, diamond tiers and a sea lantern tip.
        s.fill(x, 44, z, x + 17, 44, z + 17, "smooth_quartz");
        s.fill(x + 2, 45, z + 2, x + 15, 47, z + 15, "polished_deepslate");
        s.fill(x + 4, 48, z + 4, x + 13, 50, z + 13, "cyan_concrete");
        s.fill(x + 6, 51, z + 6, x + 11, 53, z + 11, "diamond_block");
        s.fill(x + 8, 54, z + 8, x + 9, 56, z + 9, "sea_lantern");
        // Hangs directly under the y 39 floor, between the two flights.
        s.set(x + 12, 38, z + 8, "sea_lantern");
    }

    /**
     * The keep: a stone hall with three floors, stairs on its west side, glass windows
     * on all four walls, an open roof and a stepped cyan/quartz/diamond crown.
     */
    private static void keep(LargeStructurePlan.Sink s) {
        // Outer walls
        s.fill(35, 16, 40, 92, 53, 96, "stone_bricks");
        s.fill(38, 16, 43, 89, 52, 93, "air");

        // Three floors, each with a stairwell opening.
        for (int y : new int[]{27, 39, 51}) {
            s.fill(38, y, 43, 89, y, 93, "oak_planks");
            // Openings match the stair rows (z 79 or 85, four wide, x 40..51). Each flight ends
            // exactly on the next floor: 15→27, 27→39, 39→51.
            int landingZ = (y == 39) ? 85 : 79;             // stairwell alternates between rows
            s.fill(40, y, landingZ, 51, y, landingZ + 3, "air");
        }
        stairsX(s, 40, 79, 4, 15, 12);                      // ground → floor 27
        stairsX(s, 40, 85, 4, 27, 12);                      // floor 27 → floor 39
        stairsX(s, 40, 79, 4, 39, 12);                      // floor 39 → floor 51

        // Quartz partitions on every level, each with three doorways.
        for (int base : new int[]{15, 27, 39}) {
            s.fill(55, base + 1, 45, 55, base + 10, 90, "smooth_quartz");
            s.fill(72, base + 1, 45, 72, base + 10, 90, "smooth_quartz");
            for (int z : new int[]{50, 66, 86}) {
                s.fill(55, base + 1, z, 55, base + 4, z + 3, "air");
                s.fill(72, base + 1, z, 72, base + 4, z + 3, "air");
            }
            s.fill(60, base + 10, 55, 67, base + 10, 57, "sea_lantern");   // ceiling light
        }

        // Entrées sud et nord du donjon.
        s.fill(58, 16, 93, 69, 23, 96, "air");
        s.fill(59, 16, 40, 68, 21, 43, "air");

        // Fenêtres sur les quatre façades, à chaque étage.
        int[] col = {42, 50, 61, 74, 83};
        for (int y : new int[]{20, 32, 44}) {
            for (int x : col) {
                s.fill(x, y, 40, x + 3, y + 4, 40, "cyan_stained_glass");           // nord
                // Only the window at x 61 on the y 20 level overlaps the entrance (x 58..69, up to
                // y 23). That window is the only one skipped.
                if (x < 58 || x > 69 || y > 23) {          // sud : pas de vitre dans l'entrée
                    s.fill(x, y, 96, x + 3, y + 4, 96, "cyan_stained_glass");
                }
            }
            // z takes 47, 57 … 87; the last window covers 87..90, inside the hall's z 43..93.
            for (int z = 47; z <= 87; z += 10) {           // murs ouest/est
                s.fill(35, y, z, 35, y + 4, z + 3, "cyan_stained_glass");
                s.fill(92, y, z, 92, y + 4, z + 3, "cyan_stained_glass");
            }
        }
        // Montants quartz pleine hauteur sur les façades nord et sud.
        for (int x : new int[]{35, 54, 71, 91}) {
            s.fill(x, 16, 40, x + 1, 53, 41, "smooth_quartz");
            s.fill(x, 16, 95, x + 1, 53, 96, "smooth_quartz");
        }

        // Roof rim.
        s.fill(34, 54, 39, 93, 54, 97, "polished_deepslate");
        // Clearing after the rim leaves only a ring. The crown is placed afterwards, so it
        // survives.
        s.fill(38, 52, 43, 89, 54, 93, "air");                        // toit ouvert au ciel

        // Stepped crown on the top floor.
        s.fill(56, 52, 52, 71, 58, 74, "cyan_concrete");
        s.fill(59, 59, 55, 68, 61, 71, "smooth_quartz");
        s.fill(62, 62, 60, 65, 65, 65, "diamond_block");
        s.fill(63, 66, 62, 64, 67, 63, "sea_lantern");

        // Bookshelves and treasure.
        s.fill(77, 16, 47, 86, 16, 49, "bookshelf");
        s.fill(78, 28, 87, 86, 28, 89, "bookshelf");
        s.chest(84, 28, 46, LOOT);          // first floor
        s.chest(48, 40, 47, LOOT);          // second floor
    }

    /** Guard barracks: stone hall with a south door, quartz roof, cyan windows and wool beds. */
    private static void barracks(LargeStructurePlan.Sink s, int x1, int z1, int x2, int z2) {
        s.fill(x1, 16, z1, x2, 23, z2, "stone_bricks");
        s.fill(x1 + 1, 16, z1 + 1, x2 - 1, 22, z2 - 1, "air");
        // Porte au sud.
        s.fill(x1 + 7, 16, z2 - 1, x1 + 12, 19, z2, "air");
        s.fill(x1, 24, z1, x2, 24, z2, "smooth_quartz");
        s.fill(x1 + 2, 25, z1 + 2, x2 - 2, 26, z2 - 2, "cyan_concrete");
        // For z 38..74 the beds start at z 42, 49, 56, 63 and 70. The last one ends at 72, clear
        // of the north wall.
        for (int z = z1 + 4; z < z2 - 3; z += 7) {      // fenêtres cyan aux murs latéraux et lits
            s.fill(x1, 19, z, x1, 21, z + 2, "cyan_stained_glass");    // ouest
            s.fill(x2, 19, z, x2, 21, z + 2, "cyan_stained_glass");    // est
            s.fill(x1 + 3, 16, z, x1 + 5, 16, z + 2, "white_wool");
            s.fill(x2 - 5, 16, z, x2 - 3, 16, z + 2, "white_wool");
        }
        // Sits in the solid ceiling at y 23, below the quartz roof at 24.
        s.set(x1 + 10, 23, z1 + 10, "sea_lantern");
    }

    /** Garden with crossing paths, four oak trees and a random flower beside each. */
    private static void garden(LargeStructurePlan.Sink s, int x, int z, Random r) {
        s.fill(x, 15, z, x + 20, 15, z + 15, "grass_block");
        s.fill(x + 9, 15, z, x + 11, 15, z + 15, "polished_andesite");   // center path
        s.fill(x, 15, z + 7, x + 20, 15, z + 9, "polished_andesite");    // cross path
        for (int[] t : new int[][]{{3, 3}, {3, 12}, {16, 3}, {16, 12}}) {
            s.set(x + t[0], 16, z + t[1], r.nextBoolean() ? "blue_orchid" : "white_tulip");
            s.fill(x + t[0], 16, z + t[1] + 1, x + t[0], 19, z + t[1] + 1, "oak_log");
            // The 5×3×5 canopy is centred on the trunk, which stands one block south of the
            // flower.
            s.fill(x + t[0] - 2, 20, z + t[1] - 1, x + t[0] + 2, 22, z + t[1] + 3, "oak_leaves");
        }
    }

    /** Water basin with a diamond column and an upper bowl, centered on (cx, cz). */
    private static void fountain(LargeStructurePlan.Sink s, int cx, int cz) {
        s.fill(cx - 6, 16, cz - 6, cx + 6, 16, cz + 6, "smooth_quartz");
        // The water shares y 16 with the quartz, leaving a one-block rim around it.
        s.fill(cx - 5, 16, cz - 5, cx + 5, 16, cz + 5, "water");
        s.fill(cx - 1, 16, cz - 1, cx + 1, 21, cz + 1, "diamond_block");   // diamond column
        s.fill(cx - 3, 22, cz - 3, cx + 3, 22, cz + 3, "smooth_quartz");
        s.fill(cx - 2, 22, cz - 2, cx + 2, 22, cz + 2, "water");
        s.set(cx, 23, cz, "sea_lantern");
    }

    /** Solid stairs rising one block per step toward +x, {@code width} wide along z. */
    private static void stairsX(LargeStructurePlan.Sink s, int x, int z, int width, int baseY, int steps) {
        for (int i = 0; i < steps; i++) {
            // Each step is a solid column from baseY+1 up to baseY+i+1, so the top step is at
            // baseY+steps.
            s.fill(x + i, baseY + 1, z, x + i, baseY + i + 1, z + width - 1, "polished_andesite");
        }
    }

    /** Lamp post: deepslate shaft, sea lantern, quartz cap. */
    private static void lamp(LargeStructurePlan.Sink s, int x, int z) {
        s.fill(x, 16, z, x, 19, z, "polished_deepslate");
        s.set(x, 20, z, "sea_lantern");
        s.set(x, 21, z, "smooth_quartz");
    }
}
