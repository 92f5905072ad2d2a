/*
 * Declares no methods; ApiHolder passes this interface to RetrofitClient to build its service
 * object.
 */
package app.api;

public interface ApiService  {
}
