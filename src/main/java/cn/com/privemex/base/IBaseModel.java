package cn.com.privemex.base;

/**
 * Model side of the MVP contracts.
 */
public interface IBaseModel {
}
