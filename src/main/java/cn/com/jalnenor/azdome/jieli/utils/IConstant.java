package cn.com.jalnenor.azdome.jieli.utils;

/**
 * The JL link's shared constants. The classes that implement it (CommunicationService) read none
 * of them by name yet; it is kept as the type they declare.
 */
public interface IConstant {
}
