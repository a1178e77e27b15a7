/*
 * Three-level category tree: a level-one node holds level-two nodes, and each of those holds
 * level-three entries with category codes. Fields have getters only, so nothing here builds the
 * tree.
 */
package com.ellanix.happypay.model;

import java.util.List;

public class MccLevelOne {

    private int level;
    private String level_1;
    /**
     * Never initialized here, so getChildren returns null unless the field is filled from outside
     * this class.
     */
    private List<MccLevelTwo> children;

    public int getLevel() {
        return level;
    }

    public List<MccLevelTwo> getChildren() {
        return children;
    }

    public String getLevel_1() {
        return level_1;
    }


    public static class MccLevelTwo {

        private String level_1_name;
        private int level;
        private String level_2;
        private List<MccLevelThree> children;

        public String getLevel_1_name() {
            return level_1_name;
        }

        public int getLevel() {
            return level;
        }

        public String getLevel_2() {
            return level_2;
        }

        public List<MccLevelThree> getChildren() {
            return children;
        }

    }


    /**
     * Leaf entry that repeats its level-one and level-two names, so a selected leaf carries its
     * full path without walking back up the tree. It also holds two category codes.
     */
    public static class MccLevelThree {

        private int id;
        private String level_3;
        private String categoryCode;
        private String categoryCodeF2f;
        private String level_1;
        private String level_2;

        public String getLevel_1() {
            return level_1;
        }

        public String getLevel_2() {
            return level_2;
        }

        public String getLevel_3() {
            return level_3;
        }

        public String getCategoryCodeF2f() {
            return categoryCodeF2f;
        }

        public int getId() {
            return id;
        }

        public String getCategoryCode() {
            return categoryCode;
        }
    }
}
