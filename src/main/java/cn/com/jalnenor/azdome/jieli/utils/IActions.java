package cn.com.jalnenor.azdome.jieli.utils;

/**
 * The broadcast actions of the JL link. CommunicationService writes its actions
 * ("com.jieli.dv.running2_...") as literals and reads none of them by name; it is kept as the
 * type it declares.
 */
public interface IActions {
}
