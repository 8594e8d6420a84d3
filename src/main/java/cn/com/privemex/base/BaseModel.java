package cn.com.privemex.base;

/**
 * Base of the models; a model holds no state of the screen.
 */
public abstract class BaseModel implements IBaseModel {
}
