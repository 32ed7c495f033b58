/*
 * bdplayer.c - stand-in for a Blu-ray player's front end: the remote keys and the screen.
 *
 * Written for the tests and for the README's start command. It is not part of the disc
 * application: it drives the host player library (libbluray), which starts the disc's BD-J
 * Xlets, and plays the part of the box around it:
 *   - the remote: key names read one per line from KEYFILE (or stdin) go to bd_user_input();
 *   - the screen: the ARGB graphics plane libbluray draws is kept in memory and can be
 *     written to a PNG file ("snap");
 *   - the playback engine: playback is pumped with bd_read_ext() in real time (paced by
 *     bd_tell_time() against the wall clock) and every libbluray event is printed as
 *     "EVENT <NAME> <value>" on stdout.
 *
 * Build:
 *   cc -O2 -Wall -o bdplayer bdplayer.c $(pkg-config --cflags --libs libbluray) -lpng
 * Run (libbluray finds the JVM through JAVA_HOME; this program does not set it):
 *   JAVA_HOME=/usr/lib/jvm/java-17-openjdk-$(dpkg --print-architecture) \
 *     ./bdplayer [options] DISC_DIR [KEYFILE]
 *
 * Commands (one a line; '#' starts a comment, blank lines are ignored):
 *   UP DOWN LEFT RIGHT ENTER POPUP MENU RED GREEN YELLOW BLUE 0..9   send a remote key
 *   PAUSE PLAY FWD   the player's own transport keys: pause, normal speed, scan forward (2x);
 *                    the player changes the rate and tells BD-J (bd_set_rate)
 *   wait MS          keep playing for MS milliseconds (real time)
 *   snap FILE.png    write the graphics plane (ARGB, with alpha) to FILE.png
 *   quit             stop now
 * At the end of the commands the player closes the disc and exits (after --linger MS).
 */

#define _GNU_SOURCE
#include <errno.h>
#include <fcntl.h>
#include <getopt.h>
#include <limits.h>
#include <poll.h>
#include <pthread.h>
#include <signal.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <strings.h>
#include <sys/stat.h>
#include <time.h>
#include <unistd.h>

#include <png.h>

#include <libbluray/bluray.h>
#include <libbluray/keys.h>
#include <libbluray/overlay.h>
#include <libbluray/player_settings.h>

#define READ_UNIT   6144          /* one aligned unit (32 source packets) */
#define PLANE_W     1920
#define PLANE_H     1080

static volatile sig_atomic_t stop_requested;

static void on_signal(int sig)
{
    (void)sig;
    stop_requested = 1;
}

static int64_t now_us(void)
{
    struct timespec ts;
    clock_gettime(CLOCK_MONOTONIC, &ts);
    return (int64_t)ts.tv_sec * 1000000 + ts.tv_nsec / 1000;
}

static void sleep_us(int64_t us)
{
    struct timespec ts;
    if (us <= 0)
        return;
    ts.tv_sec = us / 1000000;
    ts.tv_nsec = (us % 1000000) * 1000;
    nanosleep(&ts, NULL);
}

/*
 * The screen: the graphics planes libbluray draws into.
 * libbluray (a JVM thread) writes into the application-allocated buffer between
 * lock() and unlock(); snap reads it under the same lock.
 */

static struct {
    pthread_mutex_t lock;
    BD_ARGB_BUFFER  argb;
    uint32_t       *plane[2];   /* [BD_OVERLAY_PG], [BD_OVERLAY_IG] */
    size_t          cap[2];     /* allocated pixels */
    int             w[2], h[2]; /* plane size from INIT */
} screen;

static void screen_lock(BD_ARGB_BUFFER *b)
{
    (void)b;
    pthread_mutex_lock(&screen.lock);
}

static void screen_unlock(BD_ARGB_BUFFER *b)
{
    (void)b;
    pthread_mutex_unlock(&screen.lock);
}

static int screen_init(void)
{
    pthread_mutexattr_t attr;
    int p;

    pthread_mutexattr_init(&attr);
    pthread_mutexattr_settype(&attr, PTHREAD_MUTEX_RECURSIVE);
    pthread_mutex_init(&screen.lock, &attr);
    pthread_mutexattr_destroy(&attr);

    for (p = 0; p < 2; p++) {
        screen.cap[p] = (size_t)PLANE_W * PLANE_H;
        screen.plane[p] = calloc(screen.cap[p], sizeof(uint32_t));
        if (!screen.plane[p])
            return -1;
        screen.w[p] = PLANE_W;
        screen.h[p] = PLANE_H;
        screen.argb.buf[p] = screen.plane[p];
    }
    screen.argb.lock = screen_lock;
    screen.argb.unlock = screen_unlock;
    screen.argb.width = PLANE_W;
    screen.argb.height = PLANE_H;
    return 0;
}

static void overlay_cb(void *handle, const BD_ARGB_OVERLAY * const ov)
{
    int p, y;
    uint32_t *pl;

    (void)handle;
    if (!ov || ov->plane > BD_OVERLAY_IG)
        return;
    p = ov->plane;

    pthread_mutex_lock(&screen.lock);
    switch (ov->cmd) {
    case BD_ARGB_OVERLAY_INIT: {
        size_t need = (size_t)ov->w * ov->h;
        if (need > screen.cap[p]) {
            uint32_t *n = calloc(need, sizeof(uint32_t));
            if (!n) {
                fprintf(stderr, "bdplayer: out of memory for %dx%d plane\n", ov->w, ov->h);
                break;
            }
            free(screen.plane[p]);
            screen.plane[p] = n;
            screen.cap[p] = need;
            screen.argb.buf[p] = n;
        }
        if (ov->w && ov->h) {
            screen.w[p] = ov->w;
            screen.h[p] = ov->h;
            screen.argb.width = ov->w;
            screen.argb.height = ov->h;
        }
        memset(screen.plane[p], 0, screen.cap[p] * sizeof(uint32_t));
        break;
    }
    case BD_ARGB_OVERLAY_CLOSE:
        /* the plane is gone from the screen; keep the memory for a later INIT */
        memset(screen.plane[p], 0, screen.cap[p] * sizeof(uint32_t));
        break;
    case BD_ARGB_OVERLAY_DRAW:
        /* With the application buffer libbluray has already drawn into it and the
         * event points into our own memory; otherwise copy the rectangle. */
        pl = screen.plane[p];
        if (ov->argb && !(ov->argb >= pl && ov->argb < pl + screen.cap[p])) {
            for (y = 0; y < ov->h && ov->y + y < screen.h[p]; y++) {
                int w = ov->w;
                if (ov->x + w > screen.w[p])
                    w = screen.w[p] - ov->x;
                if (w > 0)
                    memcpy(pl + (size_t)(ov->y + y) * screen.w[p] + ov->x,
                           ov->argb + (size_t)y * ov->stride, (size_t)w * sizeof(uint32_t));
            }
        }
        break;
    case BD_ARGB_OVERLAY_FLUSH:
    default:
        break;
    }
    pthread_mutex_unlock(&screen.lock);
}

/* Write the interactive graphics plane as an 8-bit RGBA PNG. */
static int snap(const char *file)
{
    const int p = BD_OVERLAY_IG;
    int w, h, y, x;
    volatile int ok = -1;
    uint32_t *copy;
    png_bytep volatile row = NULL;
    png_structp png = NULL;
    png_infop info = NULL;
    FILE *fp;

    pthread_mutex_lock(&screen.lock);
    w = screen.w[p];
    h = screen.h[p];
    copy = malloc((size_t)w * h * sizeof(uint32_t));
    if (copy)
        memcpy(copy, screen.plane[p], (size_t)w * h * sizeof(uint32_t));
    pthread_mutex_unlock(&screen.lock);
    if (!copy) {
        fprintf(stderr, "bdplayer: snap %s: out of memory\n", file);
        return -1;
    }

    fp = fopen(file, "wb");
    if (!fp) {
        fprintf(stderr, "bdplayer: snap %s: %s\n", file, strerror(errno));
        free(copy);
        return -1;
    }
    png = png_create_write_struct(PNG_LIBPNG_VER_STRING, NULL, NULL, NULL);
    info = png ? png_create_info_struct(png) : NULL;
    row = malloc((size_t)w * 4);
    if (!png || !info || !row)
        goto out;
    if (setjmp(png_jmpbuf(png)))
        goto out;
    png_init_io(png, fp);
    png_set_compression_level(png, 3);
    png_set_IHDR(png, info, w, h, 8, PNG_COLOR_TYPE_RGB_ALPHA, PNG_INTERLACE_NONE,
                 PNG_COMPRESSION_TYPE_DEFAULT, PNG_FILTER_TYPE_DEFAULT);
    png_write_info(png, info);
    for (y = 0; y < h; y++) {
        const uint32_t *src = copy + (size_t)y * w;
        for (x = 0; x < w; x++) {
            uint32_t c = src[x];
            row[4 * x + 0] = (c >> 16) & 0xff;
            row[4 * x + 1] = (c >> 8) & 0xff;
            row[4 * x + 2] = c & 0xff;
            row[4 * x + 3] = (c >> 24) & 0xff;
        }
        png_write_row(png, row);
    }
    png_write_end(png, NULL);
    ok = 0;
out:
    if (png)
        png_destroy_write_struct(&png, info ? &info : NULL);
    free(row);
    free(copy);
    if (fclose(fp) != 0)
        ok = -1;
    if (ok < 0)
        fprintf(stderr, "bdplayer: snap %s: could not write PNG\n", file);
    return ok;
}

/*
 * Events
 */

static const char *const event_names[] = {
    [BD_EVENT_NONE]                   = "NONE",
    [BD_EVENT_ERROR]                  = "ERROR",
    [BD_EVENT_READ_ERROR]             = "READ_ERROR",
    [BD_EVENT_ENCRYPTED]              = "ENCRYPTED",
    [BD_EVENT_ANGLE]                  = "ANGLE",
    [BD_EVENT_TITLE]                  = "TITLE",
    [BD_EVENT_PLAYLIST]               = "PLAYLIST",
    [BD_EVENT_PLAYITEM]               = "PLAYITEM",
    [BD_EVENT_CHAPTER]                = "CHAPTER",
    [BD_EVENT_PLAYMARK]               = "PLAYMARK",
    [BD_EVENT_END_OF_TITLE]           = "END_OF_TITLE",
    [BD_EVENT_AUDIO_STREAM]           = "AUDIO_STREAM",
    [BD_EVENT_IG_STREAM]              = "IG_STREAM",
    [BD_EVENT_PG_TEXTST_STREAM]       = "PG_TEXTST_STREAM",
    [BD_EVENT_PIP_PG_TEXTST_STREAM]   = "PIP_PG_TEXTST_STREAM",
    [BD_EVENT_SECONDARY_AUDIO_STREAM] = "SECONDARY_AUDIO_STREAM",
    [BD_EVENT_SECONDARY_VIDEO_STREAM] = "SECONDARY_VIDEO_STREAM",
    [BD_EVENT_PG_TEXTST]              = "PG_TEXTST",
    [BD_EVENT_PIP_PG_TEXTST]          = "PIP_PG_TEXTST",
    [BD_EVENT_SECONDARY_AUDIO]        = "SECONDARY_AUDIO",
    [BD_EVENT_SECONDARY_VIDEO]        = "SECONDARY_VIDEO",
    [BD_EVENT_SECONDARY_VIDEO_SIZE]   = "SECONDARY_VIDEO_SIZE",
    [BD_EVENT_PLAYLIST_STOP]          = "PLAYLIST_STOP",
    [BD_EVENT_DISCONTINUITY]          = "DISCONTINUITY",
    [BD_EVENT_SEEK]                   = "SEEK",
    [BD_EVENT_STILL]                  = "STILL",
    [BD_EVENT_STILL_TIME]             = "STILL_TIME",
    [BD_EVENT_SOUND_EFFECT]           = "SOUND_EFFECT",
    [BD_EVENT_IDLE]                   = "IDLE",
    [BD_EVENT_POPUP]                  = "POPUP",
    [BD_EVENT_MENU]                   = "MENU",
    [BD_EVENT_STEREOSCOPIC_STATUS]    = "STEREOSCOPIC_STATUS",
    [BD_EVENT_KEY_INTEREST_TABLE]     = "KEY_INTEREST_TABLE",
    [BD_EVENT_UO_MASK_CHANGED]        = "UO_MASK_CHANGED",
};

/* Playback state of the pump: real-time pacing and still timers. */
static struct {
    int      anchored;      /* anchor_* valid */
    int64_t  anchor_wall;   /* wall clock (us) at anchor_pts */
    uint64_t anchor_pts;    /* bd_tell_time() (90 kHz) at the anchor */
    uint64_t last_pts;
    int64_t  next_read;     /* wall clock (us) before which no data is read */
    int64_t  still_end;     /* wall clock (us) of the end of a timed still, 0 = none */
    uint32_t repeat;        /* last printed event if repeating() and nothing read since */
    uint32_t repeat_param;
    uint32_t rate;          /* rate set by the transport keys, 90000 = normal, 0 = paused */
    uint32_t chapter;       /* last chapter printed (from 1), 0 = none yet */
} pump_state;

/* states libbluray reports again on each bd_read_ext() while they last */
static int repeating(uint32_t event)
{
    return event == BD_EVENT_IDLE || event == BD_EVENT_END_OF_TITLE
        || event == BD_EVENT_STILL || event == BD_EVENT_STILL_TIME;
}

static void handle_event(const BD_EVENT *ev)
{
    if (ev->event == BD_EVENT_NONE)
        return;

    /* libbluray repeats these on every read until something happens: print a run once */
    if (repeating(ev->event)) {
        if (pump_state.repeat == ev->event && pump_state.repeat_param == ev->param)
            return;
        pump_state.repeat = ev->event;
        pump_state.repeat_param = ev->param;
    } else {
        pump_state.repeat = 0;
    }

    if (ev->event < sizeof(event_names) / sizeof(event_names[0]) && event_names[ev->event])
        printf("EVENT %s %u\n", event_names[ev->event], ev->param);
    else
        printf("EVENT %u %u\n", ev->event, ev->param);
    fflush(stdout);

    switch (ev->event) {
    case BD_EVENT_PLAYLIST:
    case BD_EVENT_PLAYLIST_STOP:
    case BD_EVENT_SEEK:
    case BD_EVENT_DISCONTINUITY:
    case BD_EVENT_END_OF_TITLE:
    case BD_EVENT_TITLE:
    case BD_EVENT_STILL:
        pump_state.anchored = 0;
        pump_state.next_read = 0;
        /* BD-J set the rate back to normal (e.g. after a PAUSE of the transport keys) */
        if (ev->event == BD_EVENT_STILL && ev->param == 0 && pump_state.rate == BLURAY_RATE_PAUSED)
            pump_state.rate = BLURAY_RATE_NORMAL;
        pump_state.chapter = 0;
        break;
    case BD_EVENT_STILL_TIME:
        /* 0 = infinite still; else the player leaves the still after that many seconds */
        pump_state.still_end = ev->param ? now_us() + (int64_t)ev->param * 1000000 : 0;
        break;
    case BD_EVENT_ERROR:
        fprintf(stderr, "bdplayer: libbluray error %u (%s)\n", ev->param,
                ev->param == BD_ERROR_BDJ ? "BD-J failed to play the title" :
                ev->param == BD_ERROR_HDMV ? "HDMV failed to play the title" : "fatal");
        break;
    default:
        break;
    }
}

static void drain_events(BLURAY *bd)
{
    BD_EVENT ev;
    while (bd_get_event(bd, &ev) && ev.event != BD_EVENT_NONE)
        handle_event(&ev);
}

/*
 * One step of playback: read one unit unless reading would run ahead of the wall clock,
 * report events, sleep a little when there is nothing to do. Returns within ~10 ms.
 */
static void pump(BLURAY *bd, unsigned char *buf)
{
    BD_EVENT ev;
    int64_t now = now_us();
    int n;

    if (pump_state.still_end && now >= pump_state.still_end) {
        pump_state.still_end = 0;
        pump_state.repeat = 0;
        bd_read_skip_still(bd);
    }

    if (pump_state.rate == 0) {
        /* paused by the transport keys: nothing is read until PLAY */
        sleep_us(10000);
        drain_events(bd);
        return;
    }

    if (pump_state.next_read > now) {
        int64_t d = pump_state.next_read - now;
        sleep_us(d > 10000 ? 10000 : d);
        drain_events(bd);
        return;
    }

    n = bd_read_ext(bd, buf, READ_UNIT, &ev);
    if (n < 0) {
        fprintf(stderr, "bdplayer: bd_read_ext failed\n");
        drain_events(bd);
        sleep_us(10000);
        return;
    }
    if (ev.event != BD_EVENT_NONE) {
        handle_event(&ev);
        drain_events(bd);
    }
    if (n == 0) {
        /* still, menu, BD-J idle or end of title: the Xlets keep running */
        if (ev.event == BD_EVENT_NONE || repeating(ev.event))
            sleep_us(10000);
        return;
    }

    /* data was read: playback moves on; hold the next read until its time is due */
    pump_state.repeat = 0;
    /* the host keeps the chapter register only in movie titles: print its chapter of the position */
    if (bd_get_current_chapter(bd) + 1 != pump_state.chapter) {
        pump_state.chapter = bd_get_current_chapter(bd) + 1;
        printf("CHAPTER %u\n", pump_state.chapter);
        fflush(stdout);
    }
    now = now_us();
    {
        uint64_t pts = bd_tell_time(bd);
        int64_t due;

        if (!pump_state.anchored || pts < pump_state.last_pts
            || pts - pump_state.last_pts > 5 * 90000) {
            pump_state.anchored = 1;
            pump_state.anchor_pts = pts;
            pump_state.anchor_wall = now;
        }
        due = pump_state.anchor_wall
            + (int64_t)((pts - pump_state.anchor_pts) * 100 / 9 * 90000 / pump_state.rate);
        if (due < now - 300000) {
            /* fell behind (a pause, a still, a slow step): play on from here */
            pump_state.anchor_pts = pts;
            pump_state.anchor_wall = now;
            due = now;
        }
        pump_state.last_pts = pts;
        pump_state.next_read = due;
    }
}

/*
 * The remote
 */

static const struct {
    const char *name;
    uint32_t    key;
} keys[] = {
    { "UP",     BD_VK_UP },
    { "DOWN",   BD_VK_DOWN },
    { "LEFT",   BD_VK_LEFT },
    { "RIGHT",  BD_VK_RIGHT },
    { "ENTER",  BD_VK_ENTER },
    { "POPUP",  BD_VK_POPUP },
    { "MENU",   BD_VK_ROOT_MENU },
    { "RED",    BD_VK_RED },
    { "GREEN",  BD_VK_GREEN },
    { "YELLOW", 405 },            /* keys.h spells it BD_VL_YELLOW */
    { "BLUE",   BD_VK_BLUE },
    { "0", BD_VK_0 }, { "1", BD_VK_1 }, { "2", BD_VK_2 }, { "3", BD_VK_3 }, { "4", BD_VK_4 },
    { "5", BD_VK_5 }, { "6", BD_VK_6 }, { "7", BD_VK_7 }, { "8", BD_VK_8 }, { "9", BD_VK_9 },
};

/*
 * A key with no PRESSED/TYPED/RELEASED flag is turned by bd_user_input() into all three
 * for BD-J, so the Xlet gets KEY_PRESSED, KEY_TYPED and KEY_RELEASED from one call.
 */
static void send_key(BLURAY *bd, const char *name, uint32_t key)
{
    printf("KEY %s\n", name);
    fflush(stdout);
    if (bd_user_input(bd, -1, key) < 0)
        fprintf(stderr, "bdplayer: key %s not accepted\n", name);
}

/* The player's transport keys: they set the rate of playback (90000 = normal). */
static const struct {
    const char *name;
    uint32_t    rate;
} transport[] = {
    { "PAUSE", BLURAY_RATE_PAUSED },
    { "PLAY",  BLURAY_RATE_NORMAL },
    { "FWD",   2 * BLURAY_RATE_NORMAL },
};

static void set_rate(BLURAY *bd, const char *name, uint32_t rate)
{
    printf("KEY %s\n", name);
    fflush(stdout);
    if (bd_set_rate(bd, rate) < 0) {
        fprintf(stderr, "bdplayer: %s not accepted\n", name);
        return;
    }
    pump_state.rate = rate;
    pump_state.anchored = 0;
    pump_state.next_read = 0;
}

/* Command source: lines from a file or stdin, read without blocking playback. */
static struct {
    int    fd;
    int    eof;
    size_t len;
    char   buf[8192];
} src;

/* 1 = a line in 'line', 0 = none ready yet, -1 = no more commands */
static int next_line(char *line, size_t max)
{
    for (;;) {
        char *nl = memchr(src.buf, '\n', src.len);
        size_t take;
        struct pollfd pfd;
        ssize_t r;

        if (nl || (src.len && (src.eof || src.len == sizeof(src.buf)))) {
            take = nl ? (size_t)(nl - src.buf) : src.len;
            if (take >= max)
                take = max - 1;
            memcpy(line, src.buf, take);
            line[take] = 0;
            if (nl)
                take = (size_t)(nl - src.buf) + 1;
            else
                take = src.len;
            memmove(src.buf, src.buf + take, src.len - take);
            src.len -= take;
            return 1;
        }
        if (src.eof)
            return -1;

        pfd.fd = src.fd;
        pfd.events = POLLIN;
        pfd.revents = 0;
        if (poll(&pfd, 1, 0) <= 0)
            return 0;
        r = read(src.fd, src.buf + src.len, sizeof(src.buf) - src.len);
        if (r < 0) {
            if (errno == EINTR || errno == EAGAIN)
                return 0;
            fprintf(stderr, "bdplayer: reading commands: %s\n", strerror(errno));
            src.eof = 1;
        } else if (r == 0) {
            src.eof = 1;
        } else {
            src.len += (size_t)r;
        }
    }
}

enum { CMD_OK, CMD_WAIT, CMD_QUIT };

/* Run one command line; *wait_ms is set for "wait". */
static int run_command(BLURAY *bd, char *line, long *wait_ms)
{
    char *hash = strchr(line, '#');
    char *cmd, *arg, *save = NULL;
    size_t i;

    if (hash)
        *hash = 0;
    cmd = strtok_r(line, " \t\r\n", &save);
    if (!cmd)
        return CMD_OK;
    arg = strtok_r(NULL, " \t\r\n", &save);

    for (i = 0; i < sizeof(keys) / sizeof(keys[0]); i++) {
        if (!strcasecmp(cmd, keys[i].name)) {
            send_key(bd, keys[i].name, keys[i].key);
            return CMD_OK;
        }
    }
    for (i = 0; i < sizeof(transport) / sizeof(transport[0]); i++) {
        if (!strcasecmp(cmd, transport[i].name)) {
            set_rate(bd, transport[i].name, transport[i].rate);
            return CMD_OK;
        }
    }
    if (!strcasecmp(cmd, "wait")) {
        char *end;
        long ms = arg ? strtol(arg, &end, 10) : -1;
        if (!arg || *end || ms < 0) {
            fprintf(stderr, "bdplayer: wait needs milliseconds: %s\n", arg ? arg : "");
            return CMD_OK;
        }
        *wait_ms = ms;
        return CMD_WAIT;
    }
    if (!strcasecmp(cmd, "snap")) {
        if (!arg) {
            fprintf(stderr, "bdplayer: snap needs a file name\n");
            return CMD_OK;
        }
        if (snap(arg) == 0) {
            printf("SNAP %s\n", arg);
            fflush(stdout);
        }
        return CMD_OK;
    }
    if (!strcasecmp(cmd, "quit"))
        return CMD_QUIT;

    fprintf(stderr, "bdplayer: unknown command: %s\n", cmd);
    return CMD_OK;
}

/*
 * Setup
 */

static void usage(FILE *f, const char *prog)
{
    fprintf(f,
            "usage: %s [options] DISC_DIR [KEYFILE]\n"
            "  Plays DISC_DIR with its BD-J menus; commands come from KEYFILE or stdin.\n"
            "options:\n"
            "  --menu-lang XXX    menu language (ISO 639-2, e.g. eng, fra, deu, jpn, spa)\n"
            "  --audio-lang XXX   preferred audio language\n"
            "  --pg-lang XXX      preferred subtitle (PG/TextST) language\n"
            "  --country XX       player country code (ISO 3166-1 alpha-2)\n"
            "  --region N         player region code (1 = A, 2 = B, 4 = C)\n"
            "  --setting N=V      any other player setting (bluray.h), e.g. 25=0x22 for the\n"
            "                     UHD capability register PSR 25; may be repeated\n"
            "  --storage DIR      keep BD-J persistent storage (DIR/dvb.persistent.root) and\n"
            "                     binding unit storage (DIR/bluray.bindingunit.root) in DIR\n"
            "  --linger MS        keep playing MS milliseconds after the last command\n"
            "commands: UP DOWN LEFT RIGHT ENTER POPUP MENU RED GREEN YELLOW BLUE 0..9,\n"
            "          PAUSE PLAY FWD (the player's transport: pause, normal speed, scan),\n"
            "          wait MS, snap FILE.png, quit\n",
            prog);
}

static int mkdirs(const char *path)
{
    char tmp[PATH_MAX];
    char *p;

    if (snprintf(tmp, sizeof(tmp), "%s", path) >= (int)sizeof(tmp))
        return -1;
    for (p = tmp + 1; *p; p++) {
        if (*p == '/') {
            *p = 0;
            if (mkdir(tmp, 0777) < 0 && errno != EEXIST)
                return -1;
            *p = '/';
        }
    }
    if (mkdir(tmp, 0777) < 0 && errno != EEXIST)
        return -1;
    return 0;
}

static int set_str(BLURAY *bd, uint32_t idx, const char *value, const char *what)
{
    if (!value)
        return 0;
    if (!bd_set_player_setting_str(bd, idx, value)) {
        fprintf(stderr, "bdplayer: could not set %s to '%s'\n", what, value);
        return -1;
    }
    return 0;
}

static int set_storage(BLURAY *bd, const char *dir)
{
    char root[PATH_MAX], path[PATH_MAX + 64];

    if (mkdirs(dir) < 0 || !realpath(dir, root)) {
        fprintf(stderr, "bdplayer: storage %s: %s\n", dir, strerror(errno));
        return -1;
    }
    snprintf(path, sizeof(path), "%s/dvb.persistent.root/", root);
    if (mkdirs(path) < 0
        || set_str(bd, BLURAY_PLAYER_PERSISTENT_ROOT, path, "persistent storage root") < 0)
        return -1;
    snprintf(path, sizeof(path), "%s/bluray.bindingunit.root/", root);
    if (mkdirs(path) < 0
        || set_str(bd, BLURAY_PLAYER_CACHE_ROOT, path, "binding unit storage root") < 0)
        return -1;
    return 0;
}

int main(int argc, char **argv)
{
    static const struct option opts[] = {
        { "menu-lang",  required_argument, NULL, 'm' },
        { "audio-lang", required_argument, NULL, 'a' },
        { "pg-lang",    required_argument, NULL, 'p' },
        { "country",    required_argument, NULL, 'c' },
        { "region",     required_argument, NULL, 'r' },
        { "storage",    required_argument, NULL, 's' },
        { "linger",     required_argument, NULL, 'l' },
        { "setting",    required_argument, NULL, 'S' },
        { "help",       no_argument,       NULL, 'h' },
        { NULL, 0, NULL, 0 }
    };
    const char *menu_lang = NULL, *audio_lang = NULL, *pg_lang = NULL, *country = NULL;
    const char *storage = NULL;
    long region = -1, linger_ms = 0;
    long setting_ids[16], setting_values[16];
    int settings = 0;
    char disc[PATH_MAX], line[1024];
    const BLURAY_DISC_INFO *info;
    unsigned char *buf;
    BLURAY *bd;
    int c, rc = 0;
    int64_t wait_until = 0, linger_until = 0;
    struct sigaction sa;

    while ((c = getopt_long(argc, argv, "h", opts, NULL)) != -1) {
        char *end;
        switch (c) {
        case 'm': menu_lang = optarg; break;
        case 'a': audio_lang = optarg; break;
        case 'p': pg_lang = optarg; break;
        case 'c': country = optarg; break;
        case 's': storage = optarg; break;
        case 'r':
            region = strtol(optarg, &end, 0);
            if (*end || region < 0) {
                fprintf(stderr, "bdplayer: bad --region: %s\n", optarg);
                return 1;
            }
            break;
        case 'S':
            if (settings == 16) {
                fprintf(stderr, "bdplayer: too many --setting options\n");
                return 1;
            }
            setting_ids[settings] = strtol(optarg, &end, 0);
            if (*end != '=') {
                fprintf(stderr, "bdplayer: bad --setting: %s\n", optarg);
                return 1;
            }
            setting_values[settings] = strtol(end + 1, &end, 0);
            if (*end) {
                fprintf(stderr, "bdplayer: bad --setting: %s\n", optarg);
                return 1;
            }
            settings++;
            break;
        case 'l':
            linger_ms = strtol(optarg, &end, 10);
            if (*end || linger_ms < 0) {
                fprintf(stderr, "bdplayer: bad --linger: %s\n", optarg);
                return 1;
            }
            break;
        case 'h':
            usage(stdout, argv[0]);
            return 0;
        default:
            usage(stderr, argv[0]);
            return 1;
        }
    }
    if (optind >= argc || argc - optind > 2) {
        usage(stderr, argv[0]);
        return 1;
    }
    if ((menu_lang && strlen(menu_lang) != 3) || (audio_lang && strlen(audio_lang) != 3)
        || (pg_lang && strlen(pg_lang) != 3) || (country && strlen(country) != 2)) {
        fprintf(stderr, "bdplayer: languages are 3 letters (ISO 639-2), the country 2 letters\n");
        return 1;
    }

    src.fd = STDIN_FILENO;
    if (argc - optind == 2) {
        src.fd = open(argv[optind + 1], O_RDONLY);
        if (src.fd < 0) {
            fprintf(stderr, "bdplayer: %s: %s\n", argv[optind + 1], strerror(errno));
            return 1;
        }
    }

    if (!realpath(argv[optind], disc)) {
        fprintf(stderr, "bdplayer: %s: %s\n", argv[optind], strerror(errno));
        return 2;
    }

    /* The JVM libbluray starts logs its warnings to stdout; keep stdout for the event lines. */
    setenv("JAVA_TOOL_OPTIONS", "-Xlog:disable -Xlog:all=warning:stderr", 0);

    signal(SIGPIPE, SIG_IGN);

    bd = bd_open(disc, NULL);
    if (!bd) {
        fprintf(stderr, "bdplayer: bd_open(%s) failed: not a Blu-ray disc folder?\n", disc);
        return 2;
    }
    info = bd_get_disc_info(bd);
    if (!info || !info->bluray_detected || !info->bdj_detected || !info->bdj_handled) {
        fprintf(stderr, "bdplayer: %s: no usable BD-J\n", disc);
        if (info) {
            fprintf(stderr, "  Blu-ray detected      : %s\n", info->bluray_detected ? "yes" : "no");
            fprintf(stderr, "  BD-J detected         : %s\n", info->bdj_detected ? "yes" : "no");
            fprintf(stderr, "  Java VM found         : %s\n", info->libjvm_detected ? "yes" : "no");
            fprintf(stderr, "  BD-J handled          : %s\n", info->bdj_handled ? "yes" : "no");
            if (!info->libjvm_detected)
                fprintf(stderr, "  (JAVA_HOME is %s)\n",
                        getenv("JAVA_HOME") ? getenv("JAVA_HOME") : "not set");
        }
        bd_close(bd);
        return 2;
    }

    /* player settings: all before bd_play() starts BD-J */
    bd_set_player_setting(bd, BLURAY_PLAYER_SETTING_PLAYER_PROFILE, BLURAY_PLAYER_PROFILE_5_v2_4);
    bd_set_player_setting(bd, BLURAY_PLAYER_SETTING_PERSISTENT_STORAGE, 1);
    if (set_str(bd, BLURAY_PLAYER_SETTING_MENU_LANG, menu_lang, "menu language") < 0
        || set_str(bd, BLURAY_PLAYER_SETTING_AUDIO_LANG, audio_lang, "audio language") < 0
        || set_str(bd, BLURAY_PLAYER_SETTING_PG_LANG, pg_lang, "subtitle language") < 0
        || set_str(bd, BLURAY_PLAYER_SETTING_COUNTRY_CODE, country, "country code") < 0
        || (storage && set_storage(bd, storage) < 0)) {
        bd_close(bd);
        return 2;
    }
    for (c = 0; c < settings; c++) {
        if (!bd_set_player_setting(bd, (uint32_t)setting_ids[c], (uint32_t)setting_values[c])) {
            fprintf(stderr, "bdplayer: could not set player setting %ld\n", setting_ids[c]);
            bd_close(bd);
            return 2;
        }
    }
    if (region >= 0 && !bd_set_player_setting(bd, BLURAY_PLAYER_SETTING_REGION_CODE, (uint32_t)region)) {
        fprintf(stderr, "bdplayer: could not set region code %ld\n", region);
        bd_close(bd);
        return 2;
    }

    buf = malloc(READ_UNIT);
    if (!buf || screen_init() < 0) {
        fprintf(stderr, "bdplayer: out of memory\n");
        bd_close(bd);
        return 2;
    }
    bd_get_event(bd, NULL);   /* initialise the event queue */
    bd_register_argb_overlay_proc(bd, NULL, overlay_cb, &screen.argb);

    if (!bd_play(bd)) {
        fprintf(stderr, "bdplayer: bd_play failed\n");
        drain_events(bd);
        rc = 2;
        goto close;
    }
    /* after the JVM has started (it installs its own handlers): stop cleanly on ^C / TERM */
    memset(&sa, 0, sizeof(sa));
    sa.sa_handler = on_signal;
    sigaction(SIGINT, &sa, NULL);
    sigaction(SIGTERM, &sa, NULL);

    pump_state.rate = BLURAY_RATE_NORMAL;
    while (!stop_requested) {
        int64_t now;

        pump(bd, buf);
        now = now_us();

        if (wait_until) {
            if (now < wait_until)
                continue;
            wait_until = 0;
        }
        if (!src.eof || src.len) {
            long ms = 0;
            int r = next_line(line, sizeof(line));
            if (r == 1) {
                int what = run_command(bd, line, &ms);
                if (what == CMD_QUIT)
                    break;
                if (what == CMD_WAIT)
                    wait_until = now_us() + (int64_t)ms * 1000;
            }
            if (r >= 0)
                continue;
        }
        /* no more commands */
        if (!linger_until)
            linger_until = now + (int64_t)linger_ms * 1000;
        if (now >= linger_until)
            break;
    }

close:
    bd_close(bd);
    free(buf);
    if (src.fd != STDIN_FILENO)
        close(src.fd);
    return rc;
}
