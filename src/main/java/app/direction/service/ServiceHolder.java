package app.direction.service;

import com.akexorcist.googledirection.network.DirectionService;

public class ServiceHolder {

    /**
     * Created lazily; the service it holds is built once and then reused.
     */
    public static ServiceHolder instance;

    public DirectionService service;

}
