package app.download2;

import r9.f_2;
import r9.t_2;

public interface IpApi {

    @f_2("/")
    o9.b_2<IpInfo> fetchIp(@t_2("format") String format);
}
