package app.service.api;

/**
 * 标记接口
 */
public interface ApiMarker {
}
