package com.brilanex.bean;

/**
 * Item of a game's VIP price table.
 */
public class VipPrice {
}
