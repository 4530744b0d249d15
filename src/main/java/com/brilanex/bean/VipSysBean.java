/*
 * Groups the nested reply holders for the VIP and message screens as static classes, so each one
 * is built without a VipSysBean instance. Every reply has the same shape: an int status plus a
 * data object or list, with read-only getters. The voucher reply repeats one type and time pair
 * under three states and two kinds, which gives six look-alike classes that differ only in their
 * suffix (none, X, XX). Because these are distinct types, code written for one state cannot take
 * another state's objects, even though the fields match.
 */
package com.brilanex.bean;

import java.util.List;

/**
 * Gson beans of the VIP and message replies.
 */
public class VipSysBean {

    /**
     * Reply of message/get_app_message.
     */
    public static class MyMessageBean {
        /**
         * This reads 0 when it was never set, so 0 cannot be told apart from a missing status
         * here.
         */
        private int status;
        private DataBean data;

        public int getStatus() {
            return status;
        }

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            /**
             * num is an int count kept beside the message list; nothing here ties it to the list's
             * size, so the two can differ.
             */
            private int num;
            /**
             * This stays null, not empty, when no messages were set.
             */
            private List<MessageBean> message;

            public int getNum() {
                return num;
            }

            public List<MessageBean> getMessage() {
                return message;
            }

            /**
             * Every field is text, ids included, so r_id and id compare as strings.
             */
            public static class MessageBean {
                private String id;
                private String r_id;
                private String title;
                private String content;
                private String time;
                private String plat;
                /**
                 * jump_game_id and tag stay null when unset, so check them before building a jump
                 * from them.
                 */
                private String jump_game_id;
                private String tag;

                public String getId() {
                    return id;
                }

                public String getR_id() {
                    return r_id;
                }

                public String getTitle() {
                    return title;
                }

                public String getContent() {
                    return content;
                }

                public String getTime() {
                    return time;
                }

                public String getPlat() {
                    return plat;
                }

                public String getJump_game_id() {
                    return jump_game_id;
                }

                public String getTag() {
                    return tag;
                }
            }
        }
    }

    /**
     * Reply of Djj/coupon_use_states: VIP vouchers by state.
     */
    public static class MyVipVoucherBean {
        private int status;
        private DataBean data;

        public int getStatus() {
            return status;
        }

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            /**
             * Each state object may be null if it is absent, so check it before reading its lists.
             */
            private NotUsedBean not_used;
            private UsedBean used;
            private HistoryBean history;

            public NotUsedBean getNot_used() {
                return not_used;
            }

            public UsedBean getUsed() {
                return used;
            }

            public HistoryBean getHistory() {
                return history;
            }

            /**
             * Unused vouchers, split into a regular list and a birthday list.
             */
            public static class NotUsedBean {
                private List<VipTichetsBean> vip_tichets;
                private List<BirthdayVipTichetsBean> birthday_vip_tichets;

                public List<VipTichetsBean> getVip_tichets() {
                    return vip_tichets;
                }

                public List<BirthdayVipTichetsBean> getBirthday_vip_tichets() {
                    return birthday_vip_tichets;
                }

                /**
                 * type and time are both text, and time is not parsed here.
                 */
                public static class VipTichetsBean {
                    private String type;
                    private String time;

                    public String getType() {
                        return type;
                    }

                    public String getTime() {
                        return time;
                    }
                }

                /**
                 * This has the same fields as VipTichetsBean but is a separate class, so a list of
                 * one cannot hold the other.
                 */
                public static class BirthdayVipTichetsBean {
                    private String type;
                    private String time;

                    public String getType() {
                        return type;
                    }

                    public String getTime() {
                        return time;
                    }
                }
            }

            /**
             * Used vouchers. The X suffix on its classes keeps their names apart from the unused
             * ones within the same outer class.
             */
            public static class UsedBean {
                private List<VipTichetsBeanX> vip_tichets;
                private List<BirthdayVipTichetsBeanX> birthday_vip_tichets;

                public List<VipTichetsBeanX> getVip_tichets() {
                    return vip_tichets;
                }

                public List<BirthdayVipTichetsBeanX> getBirthday_vip_tichets() {
                    return birthday_vip_tichets;
                }

                /**
                 * These are the same type and time text fields as the unused regular voucher,
                 * under a different class.
                 */
                public static class VipTichetsBeanX {
                    private String type;
                    private String time;

                    public String getType() {
                        return type;
                    }

                    public String getTime() {
                        return time;
                    }
                }

                /**
                 * Birthday entries of the used state; any field never set stays null.
                 */
                public static class BirthdayVipTichetsBeanX {
                    private String type;
                    private String time;

                    public String getType() {
                        return type;
                    }

                    public String getTime() {
                        return time;
                    }
                }
            }

            /**
             * Past vouchers, whose classes carry the XX suffix.
             */
            public static class HistoryBean {
                private List<VipTichetsBeanXX> vip_tichets;
                private List<BirthdayVipTichetsBeanXX> birthday_vip_tichets;

                public List<VipTichetsBeanXX> getVip_tichets() {
                    return vip_tichets;
                }

                public List<BirthdayVipTichetsBeanXX> getBirthday_vip_tichets() {
                    return birthday_vip_tichets;
                }

                /**
                 * The same two text fields again; converting between states means copying type and
                 * time by hand.
                 */
                public static class VipTichetsBeanXX {
                    private String type;
                    private String time;

                    public String getType() {
                        return type;
                    }

                    public String getTime() {
                        return time;
                    }
                }

                /**
                 * Birthday entries of the past state; any field never set stays null.
                 */
                public static class BirthdayVipTichetsBeanXX {
                    private String type;
                    private String time;

                    public String getType() {
                        return type;
                    }

                    public String getTime() {
                        return time;
                    }
                }
            }
        }
    }

    /**
     * Reply of game/get_prohibit_pay_game.
     */
    public static class VipBanGamesBean {
        /**
         * status reads 0 when unset, and data stays null, not empty, without entries.
         */
        private int status;
        private List<DataBean> data;

        public int getStatus() {
            return status;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            /**
             * Each entry carries only a game name as text.
             */
            private String game_name;

            public String getGame_name() {
                return game_name;
            }
        }
    }

    /**
     * Reply of game/get_birthday_level_data.
     */
    public static class VipBirthdayTicketsBean {
        private int status;
        private List<DataBean> data;

        public int getStatus() {
            return status;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * level is an int and tickets a list of text entries for that level; no ordering of levels
         * is enforced here.
         */
        public static class DataBean {
            private int level;
            /**
             * This stays null when unset, so a level with no tickets and one never filled look the
             * same only after a null check.
             */
            private List<String> tickets;

            public int getLevel() {
                return level;
            }

            public List<String> getTickets() {
                return tickets;
            }
        }
    }

    /**
     * Reply of game/get_vip_level_data.
     */
    public static class VipLevelTicketsBean {
        private int status;
        private List<DataBean> data;

        public int getStatus() {
            return status;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * This adds an int experience to the birthday shape. Both classes are named DataBean but
         * are distinct types under different outer classes.
         */
        public static class DataBean {
            private int level;
            /**
             * experience reads 0 when unset, the same as a real value of 0.
             */
            private int experience;
            private List<String> tickets;

            public int getLevel() {
                return level;
            }

            public int getExperience() {
                return experience;
            }

            public List<String> getTickets() {
                return tickets;
            }
        }
    }
}
